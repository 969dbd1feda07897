// Stand-in for the ad SDK's compact map (stubs/): keys and values in insertion order in two arrays.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class CompactHashMap {
    /** Modification count: moves by 32 on each added or removed key. */
    public int modCount;
    public int size;
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];

    public Object[] keys() {
        return keys;
    }

    public Object[] values() {
        return values;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (keys[i] == null ? key == null : keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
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
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        modCount += 32;
        return null;
    }

    /** Removes the key; the entries after it move down one index. */
    public Object remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object old = values[i];
        System.arraycopy(keys, i + 1, keys, i, size - i - 1);
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        size--;
        keys[size] = null;
        values[size] = null;
        modCount += 32;
        return old;
    }
}
