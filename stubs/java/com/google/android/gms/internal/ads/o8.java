// Stand-in for the ad SDK's network request (stubs/).
package com.google.android.gms.internal.ads;

public final class o8 {
    /** Method: 0 GET. */
    public final int m;
    public final String n;

    public o8(int method, String url) {
        this.m = method;
        this.n = url;
    }
}
