// Stand-in for the ad SDK's compact map entry (stubs/): the key at an index, its value read through the map.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class CompactHashMapEntry implements Map.Entry<Object, Object> {
    public final CompactHashMap map;
    public final Object key;

    public CompactHashMapEntry(CompactHashMap map, int index) {
        this.map = map;
        this.key = map.keys()[index];
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return map.get(key);
    }

    @Override
    public Object setValue(Object value) {
        return map.put(key, value);
    }
}
