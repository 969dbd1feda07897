// Stand-in for the ad SDK's compact map entry (stubs/): the key at an index, its value read through the map.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class m11 implements Map.Entry<Object, Object> {
    public final n11 map;
    public final Object key;

    public m11(n11 map, int index) {
        this.map = map;
        this.key = map.b()[index];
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
