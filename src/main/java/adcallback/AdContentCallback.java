package adcallback;

import splash.SplashStep;
import y4.e_2;

/**
 * The splash interstitial's content callback: once the ad is dismissed the splash no longer holds
 * it.
 */
public final class AdContentCallback extends e_2 {
    public final SplashStep step;
    public final int kind;

    public AdContentCallback(SplashStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void w() {
        step.activity.interstitialAd = null;
    }
}
