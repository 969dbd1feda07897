// Stand-in for the ad SDK's signal task (stubs/): its result is {tag, the source's code}.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class SignalTask implements Callable<Object> {
    public final int tag;
    public final Object source;

    public SignalTask(int tag, Object source) {
        this.tag = tag;
        this.source = source;
    }

    @Override
    public Object call() {
        return new int[]{tag, ((SignalSource) source).code()};
    }
}
