// Stand-in for the ad SDK's network response (stubs/).
package com.google.android.gms.internal.ads;

public final class n8 {
    public final int status;
    public final byte[] data;

    public n8(int status, byte[] data) {
        this.status = status;
        this.data = data;
    }
}
