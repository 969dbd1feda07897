// Stand-in for the ad SDK's task service (stubs/): runs tasks on its executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import futures.FutureResult;

public final class ExecutorTaskService implements BackgroundTaskService {
    public final Executor executor;

    public ExecutorTaskService(Executor executor) {
        this.executor = executor;
    }

    public FutureResult submit(SignalTask task) {
        FutureResult future = new FutureResult(task);
        executor.execute(future);
        return future;
    }
}
