// Stand-in for the ad SDK's signal source type (stubs/): code() its code, collect() its task's
// future.
package com.google.android.gms.internal.ads;

import futures.FutureResult;

public interface SignalSource {
    int code();

    FutureResult collect();
}
