package com.google.android.gms.internal.ads;

import static com.google.common.base.Preconditions.checkState;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Fail-fast iterator over a CompactHashMap: expectedModCount holds the expected backing.modCount,
 * currentIndex the next index (-1 when done), and indexToRemove the last returned index (-1 when
 * there is none).
 */
public abstract class CompactHashMapIterator implements Iterator {
    public int indexToRemove;
    public final CompactHashMap backing;
    public int currentIndex;
    public int expectedModCount;

    public CompactHashMapIterator(CompactHashMap backing) {
        this.expectedModCount = backing.modCount;
        // An empty backing starts at -1, so hasNext() is false at once.
        this.currentIndex = backing.isEmpty() ? -1 : 0;
        this.backing = backing;
        this.indexToRemove = -1;
    }

    @Override
    public final Object next() {
        CompactHashMap backing = this.backing;
        if (backing.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.currentIndex;
        this.indexToRemove = i;
        // The subclass kind selects which element is returned for the index
        CompactHashMapViewIterator self = (CompactHashMapViewIterator) this;
        Object result;
        switch (self.kind) {
            case 0:
                result = self.map.keys()[i];
                break;
            case 1:
                result = new CompactHashMapEntry(self.map, i);
                break;
            default:
                result = self.map.values()[i];
                break;
        }
        CompactHashMap current = this.backing;
        int next = this.currentIndex + 1;
        // With size 3, returning index 2 sets currentIndex to -1 and ends iteration.
        if (next >= current.size) {
            next = -1;
        }
        this.currentIndex = next;
        return result;
    }

    @Override
    public final void remove() {
        int i;
        CompactHashMap backing = this.backing;
        if (backing.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // indexToRemove is -1 before the first next() and after each remove, so remove needs a
        // next() before it.
        if (this.indexToRemove >= 0) {
            i = 1;
        } else {
            i = 0;
        }
        checkState(i != 0, "no calls to next() since the last call to remove()");
        // expectedModCount and backing.modCount must advance together, or the next call throws
        // ConcurrentModificationException.
        this.expectedModCount += 32;
        int last = this.indexToRemove;
        backing.remove(backing.keys()[last]);
        // After removing the last element, currentIndex goes from -1 to -2, and hasNext() stays
        // false.
        this.currentIndex--;
        this.indexToRemove = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }
}
