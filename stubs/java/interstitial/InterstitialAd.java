// Stand-in for the ad SDK's interstitial ad (stubs/): loads answer "no fill" unless MobileAds.fill is on;
// callbacks are posted to the main looper.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import ads.LoadError;
import t3.g_2;
import y4.e_2;

public final class InterstitialAd {
    public final String adUnitId;
    public e_2 contentCallback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, g_2 request, FullScreenAdLoadCallback callback) {
        boolean filled = MobileAds.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                callback.onLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onLoadFailed(LoadError.noFill());
            }
        });
    }

    public void setContentCallback(e_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    /** Shows nothing: the ad counts as seen and closed, and its dismissal is reported. */
    public void show(Activity activity) {
        e_2 callback = contentCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::w);
        }
    }
}
