package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.obrotro.engine.sounds.extreme.car.R;

import interstitial.FullScreenAdLoadCallback;
import interstitial.InterstitialAd;

/**
 * Shows the interstitial held here before a screen is left, and loads the next one. Its instance
 * is the load callback that keeps a loaded ad.
 */
public final class InterstitialAdHelper extends FullScreenAdLoadCallback {
    /** Runs when the ad is dismissed, or at once when there is none to show. */
    public static FullScreenContentCallback callback;
    public static InterstitialAd interstitialAd;

    public static void show(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            interstitialAd = null;
            ad.setContentCallback(callback);
            ad.show(activity);
        } else {
            callback.onAdDismissedFullScreenContent();
        }
        InterstitialAd.load(activity, activity.getString(R.string.main_int1), new AdRequest(new AdRequest.Builder()),
                new InterstitialAdHelper());
    }

    @Override
    public void onLoaded(Object ad) {
        interstitialAd = (InterstitialAd) ad;
    }

    @Override
    public void onLoadFailed(LoadError error) {
        interstitialAd = null;
    }
}
