// Stand-in for the ad SDK's signal task (stubs/): its result is {tag, the source's code}.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class ku implements Callable<Object> {
    public final int tag;
    public final Object source;

    public ku(int tag, Object source) {
        this.tag = tag;
        this.source = source;
    }

    @Override
    public Object call() {
        return new int[]{tag, ((wp0) source).a()};
    }
}
