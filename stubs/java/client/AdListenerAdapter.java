// Stand-in for the ad SDK's ad listener wrapper (stubs/).
package client;

import t3.c_2;

public final class AdListenerAdapter {
    public final c_2 listener;

    public AdListenerAdapter(c_2 listener) {
        this.listener = listener;
    }
}
