// Stand-in for the ad SDK's compact map (stubs/): keys and values in insertion order in two arrays.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class n11 {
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

    public boolean isEmpty() {
        return q == 0;
    }

    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : values[i];
    }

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
}
