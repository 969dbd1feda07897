// Stand-in for the ad SDK's compact map iterator (stubs/): l11 does the walking; p says what it returns.
package com.google.android.gms.internal.ads;

public final class j11 extends l11 {
    /** Kind: 0 keys, 1 entries (m11), 2 values. */
    public final int p;
    public final n11 q;

    public j11(int kind, n11 map) {
        super(map);
        this.p = kind;
        this.q = map;
    }
}
