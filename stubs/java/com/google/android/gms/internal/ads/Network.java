// Stand-in for the ad SDK's network type (stubs/): performs a request.
package com.google.android.gms.internal.ads;

public interface Network {
    NetworkResponse performRequest(Request request);
}
