package compat;

import android.os.RemoteException;

import com.car.rider.activity.ActivitySlash;
import com.google.android.gms.internal.ads.NativeAdImpl;

import nativead.LoadedNativeAd;
import util.AdLog;

/**
 * The menu's native-ad-loaded listener: keeps the newest ad in the activity and destroys the one
 * it replaces, or destroys the new one when the activity is already gone.
 */
public final class NativeAdLoadedCallback {
    public final int kind;
    public final ActivitySlash activity;

    public NativeAdLoadedCallback(int kind, ActivitySlash activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onNativeAdLoaded(LoadedNativeAd ad) {
        if (activity.isDestroyed()) {
            destroy(ad);
            return;
        }
        if (activity.nativeAd != null) {
            destroy(activity.nativeAd);
        }
        activity.nativeAd = ad;
    }

    private static void destroy(LoadedNativeAd ad) {
        try {
            ((NativeAdImpl) ad).engine.destroy();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
    }
}
