// Stand-in for the ad SDK's network response (stubs/).
package com.google.android.gms.internal.ads;

public final class NetworkResponse {
    public final int status;
    public final byte[] data;

    public NetworkResponse(int status, byte[] data) {
        this.status = status;
        this.data = data;
    }
}
