// Stand-in for the ad SDK's native loader service (stubs/): keeps what is set on it for the loader.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.jj;

public final class LoaderService {
    public bl nativeAdListener;
    public jj options;
    public AdListenerAdapter adListener;

    public void addNativeAdListener(bl listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setNativeAdOptions(jj options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerAdapter adListener) throws RemoteException {
        this.adListener = adListener;
    }
}
