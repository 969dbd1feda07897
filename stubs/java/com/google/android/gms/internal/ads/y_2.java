// Stand-in for the ad SDK's network type (stubs/): performs a request.
package com.google.android.gms.internal.ads;

public interface y_2 {
    n8 b(o8 request);
}
