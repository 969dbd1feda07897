// Stand-in for the ad SDK's client singletons (stubs/).
package client;

import com.google.android.gms.internal.ads.tu;

public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    public final tu util = new tu();
}
