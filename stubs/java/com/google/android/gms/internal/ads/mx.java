// Stand-in for the ad SDK's ad web view (stubs/): only its touch source.
package com.google.android.gms.internal.ads;

public final class mx {
    public final gb touchSource;

    public mx(gb touchSource) {
        this.touchSource = touchSource;
    }

    public gb s0() {
        return touchSource;
    }
}
