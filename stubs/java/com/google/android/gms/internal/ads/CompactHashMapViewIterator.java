// Stand-in for the ad SDK's compact map iterator (stubs/): CompactHashMapIterator does the walking;
// kind says what it returns.
package com.google.android.gms.internal.ads;

public final class CompactHashMapViewIterator extends CompactHashMapIterator {
    /** Kind: 0 keys, 1 entries (CompactHashMapEntry), 2 values. */
    public final int kind;
    public final CompactHashMap map;

    public CompactHashMapViewIterator(int kind, CompactHashMap map) {
        super(map);
        this.kind = kind;
        this.map = map;
    }
}
