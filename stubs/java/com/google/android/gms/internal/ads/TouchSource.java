// Stand-in for the ad SDK's touch source (stubs/): its recorder keeps the touches it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class TouchSource {
    public final Recorder recorder = new Recorder();

    public static final class Recorder {
        /** Each touch as {x, y, duration}. */
        public final List<int[]> touches = new ArrayList<>();

        public void record(int x, int y, int duration) {
            touches.add(new int[]{x, y, duration});
        }
    }
}
