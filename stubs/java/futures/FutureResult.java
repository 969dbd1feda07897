// Stand-in for the ad SDK's future (stubs/): a task's result once it has run.
package futures;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class FutureResult extends FutureTask<Object> {
    public FutureResult(Callable<Object> task) {
        super(task);
    }
}
