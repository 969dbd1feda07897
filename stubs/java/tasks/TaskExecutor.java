// Stand-in for the consent SDK's task executor (stubs/): runs its tasks on the main looper, where
// the forms are shown.
package tasks;

import java.util.concurrent.Executor;

import consent.ConsentUtil;

public final class TaskExecutor {
    public final Executor executor = ConsentUtil.mainHandler::post;
}
