// Stand-in for the ad SDK's network request (stubs/).
package com.google.android.gms.internal.ads;

public final class Request {
    /** Method: 0 GET. */
    public final int method;
    public final String url;

    public Request(int method, String url) {
        this.method = method;
        this.url = url;
    }
}
