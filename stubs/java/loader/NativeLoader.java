// Stand-in for the ad SDK's native ad loader (stubs/): a load answers "no fill" to the ad listener unless
// MobileAds.fill is on, then hands a native ad to the native listener; both are posted to the main looper.
package loader;

import android.os.Handler;
import android.os.Looper;

import ads.LoadError;
import client.LoaderService;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdEngine;

import com.google.android.gms.ads.AdRequest;

public final class NativeLoader {
    public final LoaderService service;

    public NativeLoader(LoaderService service) {
        this.service = service;
    }

    public void load(AdRequest request) {
        boolean filled = MobileAds.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                if (service.nativeAdListener != null) {
                    service.nativeAdListener.onNativeAdLoaded(new NativeAdImpl(new NativeAdEngine()));
                }
            } else if (service.adListener != null) {
                service.adListener.listener.onAdFailedToLoad(LoadError.noFill());
            }
        });
    }
}
