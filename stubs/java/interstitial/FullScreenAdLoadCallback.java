// Stand-in for the ad SDK's interstitial load callback (stubs/).
package interstitial;

import ads.LoadError;

public abstract class FullScreenAdLoadCallback {
    /** The ad loaded; for an interstitial load it is an InterstitialAd. */
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
