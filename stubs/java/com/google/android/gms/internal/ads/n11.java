// Stand-in for the ad SDK's compact map (stubs/): keys and values in insertion order in two arrays.
package com.google.android.gms.internal.ads;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class n11 extends AbstractMap<Object, Object> {
    /** Modification count: moves by 32 on each added or removed key. */
    public int p;
    /** Size. */
    public int q;
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];

    public Object[] b() {
        return keys;
    }

    public Object[] c() {
        return values;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < q; i++) {
            if (keys[i] == null ? key == null : keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return q;
    }

    @Override
    public boolean isEmpty() {
        return q == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        if (q == keys.length) {
            keys = Arrays.copyOf(keys, q * 2);
            values = Arrays.copyOf(values, q * 2);
        }
        keys[q] = key;
        values[q] = value;
        q++;
        p += 32;
        return null;
    }

    /** Removes the key; the entries after it move down one index. */
    @Override
    public Object remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object old = values[i];
        System.arraycopy(keys, i + 1, keys, i, q - i - 1);
        System.arraycopy(values, i + 1, values, i, q - i - 1);
        q--;
        keys[q] = null;
        values[q] = null;
        p += 32;
        return old;
    }

    @Override
    public Set<Object> keySet() {
        return new AbstractSet<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return new j11(0, n11.this);
            }

            @Override
            public int size() {
                return q;
            }
        };
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return new j11(1, n11.this);
            }

            @Override
            public int size() {
                return q;
            }
        };
    }

    @Override
    public Collection<Object> values() {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return new j11(2, n11.this);
            }

            @Override
            public int size() {
                return q;
            }
        };
    }
}
