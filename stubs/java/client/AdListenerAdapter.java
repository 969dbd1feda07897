// Stand-in for the ad SDK's ad listener wrapper (stubs/).
package client;

import com.google.android.gms.ads.AdListener;

public final class AdListenerAdapter {
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
