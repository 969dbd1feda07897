// Stand-in for the ad SDK's touch source (stubs/): its recorder keeps the touches it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class gb {
    public final Recorder b = new Recorder();

    public static final class Recorder {
        /** Each touch as {x, y, duration}. */
        public final List<int[]> touches = new ArrayList<>();

        public void c(int x, int y, int duration) {
            touches.add(new int[]{x, y, duration});
        }
    }
}
