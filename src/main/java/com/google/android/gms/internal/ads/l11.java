package com.google.android.gms.internal.ads;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Fail-fast iterator over an n11: l holds the expected backing.p, m the next index (-1 when done),
 * and n the last returned index (-1 when there is none).
 */
public abstract class l11 implements Iterator {
    public int n;
    public final n11 o;
    public int m;
    public int l;

    public l11(n11 backing) {
        this.l = backing.p;
        // An empty backing starts at -1, so hasNext() is false at once.
        this.m = backing.isEmpty() ? -1 : 0;
        this.o = backing;
        this.n = -1;
    }

    @Override
    public final Object next() {
        n11 backing = this.o;
        if (backing.p != this.l) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.m;
        this.n = i;
        // The subclass kind selects which element is returned for the index
        j11 self = (j11) this;
        Object result;
        switch (self.p) {
            case 0:
                result = self.q.b()[i];
                break;
            case 1:
                result = new m11(self.q, i);
                break;
            default:
                result = self.q.c()[i];
                break;
        }
        n11 current = this.o;
        int next = this.m + 1;
        // With q = 3, returning index 2 sets m to -1 and ends iteration.
        if (next >= current.q) {
            next = -1;
        }
        this.m = next;
        return result;
    }

    @Override
    public final void remove() {
        int i;
        n11 backing = this.o;
        if (backing.p != this.l) {
            throw new ConcurrentModificationException();
        }
        // n is -1 before the first next() and after each remove, so remove needs a next() before
        // it.
        if (this.n >= 0) {
            i = 1;
        } else {
            i = 0;
        }
        com.bumptech.glide.d_2.N0("no calls to next() since the last call to remove()", i != 0);
        // l and backing.p must advance together, or the next call throws
        // ConcurrentModificationException.
        this.l += 32;
        int last = this.n;
        backing.remove(backing.b()[last]);
        // After removing the last element, m goes from -1 to -2, and hasNext() stays false.
        this.m--;
        this.n = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.m >= 0;
    }
}
