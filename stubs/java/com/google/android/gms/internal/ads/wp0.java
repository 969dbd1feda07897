// Stand-in for the ad SDK's signal source type (stubs/): a() its code, i() its task's future.
package com.google.android.gms.internal.ads;

import futures.FutureResult;

public interface wp0 {
    int a();

    FutureResult i();
}
