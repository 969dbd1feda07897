package adcallback;

import com.google.android.gms.ads.FullScreenContentCallback;

import splash.SplashStep;

/**
 * The splash interstitial's content callback: once the ad is dismissed the splash no longer holds
 * it.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final SplashStep step;
    public final int kind;

    public AdContentCallback(SplashStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        step.activity.interstitialAd = null;
    }
}
