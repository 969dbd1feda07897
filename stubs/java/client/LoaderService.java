// Stand-in for the ad SDK's native loader service (stubs/): keeps what is set on it for the loader.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdLoadedListener;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public final class LoaderService {
    public NativeAdLoadedListener nativeAdListener;
    public NativeAdOptionsParcel options;
    public AdListenerAdapter adListener;

    public void addNativeAdListener(NativeAdLoadedListener listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerAdapter adListener) throws RemoteException {
        this.adListener = adListener;
    }
}
