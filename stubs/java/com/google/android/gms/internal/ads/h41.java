// Stand-in for the ad SDK's task service (stubs/): runs tasks on its executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import futures.FutureResult;

public final class h41 implements cv {
    public final Executor executor;

    public h41(Executor executor) {
        this.executor = executor;
    }

    public FutureResult b(ku task) {
        FutureResult future = new FutureResult(task);
        executor.execute(future);
        return future;
    }
}
