/*
 * Keeps a list of distinct, non-null items that callers can change while it is being iterated.
 * Each DeferredIterator raises iterationDepth when created and lowers it once when it runs out.
 * While the depth is above zero, removeDeferred and clear only null out slots and set
 * hasPendingRemoval. The last iterator to finish then strips the nulls. Iterators visit only the
 * slots that existed when they were created, and they skip nulled ones.
 */
package app.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import observers.Deferred;

public final class DeferredList<E> implements Iterable<E> {
    public final ArrayList<E> items = new ArrayList<>();
    public boolean hasPendingRemoval;
    /**
     * Counts iterators that have been created but not yet exhausted. An iterator that is abandoned
     * before its end never lowers this count, so removals stay deferred until it does.
     */
    public int iterationDepth;

    /**
     * Null and items already present (compared by equals) are ignored. During iteration a new item
     * lands past every live iterator's snapshotSize, so those iterators do not visit it.
     */
    public final void addIfAbsent(E item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * Null targets and targets not in the list are ignored. Outside iteration the slot is removed
     * at once, and later items shift down.
     */
    public final void removeDeferred(Deferred target) {
        if (target == null) return;
        int index = items.indexOf(target);
        if (index == -1) return;
        if (iterationDepth == 0) {
            items.remove(index);
        } else {
            // While iterating, slots are only nulled; they are compacted when the last iterator finishes.
            hasPendingRemoval = true;
            items.set(index, null);
        }
    }

    public final void clear() {
        if (iterationDepth == 0) {
            items.clear();
            return;
        }
        int size = items.size();
        // Only an empty list leaves the flag as it was, since there is then nothing to compact.
        hasPendingRemoval |= (size != 0);
        for (int i = 0; i < size; i++) {
            items.set(i, null);
        }
    }

    @Override
    public final Iterator<E> iterator() {
        return new DeferredIterator();
    }

    public final class DeferredIterator implements Iterator<E> {
        public int index;
        public final int snapshotSize;
        public boolean closed;

        public DeferredIterator() {
            // The depth rises before the size is captured. The iterator never reads at or past
            // snapshotSize, so items appended while it runs are left for later iterators.
            iterationDepth++;
            snapshotSize = items.size();
        }

        public final void release() {
            // Both hasNext and next call this on reaching the end, so closed ensures the depth
            // drops exactly once per iterator.
            if (closed) return;
            closed = true;
            iterationDepth--;
            if (iterationDepth <= 0 && hasPendingRemoval) {
                hasPendingRemoval = false;
                // Walking backward means each removal only shifts slots that were already checked;
                // for example, [a, null, b, null] compacts to [a, b].
                int i = items.size() - 1;
                while (i >= 0) {
                    if (items.get(i) == null) {
                        items.remove(i);
                    }
                    i--;
                }
            }
        }

        @Override
        public final boolean hasNext() {
            while (index < snapshotSize && items.get(index) == null) {
                index++;
            }
            if (index < snapshotSize) {
                return true;
            }
            release();
            return false;
        }

        @Override
        public final E next() {
            while (index < snapshotSize && items.get(index) == null) {
                index++;
            }
            if (index >= snapshotSize) {
                release();
                throw new NoSuchElementException();
            }
            // For example, with items [a, null, b], the first call returns a and leaves index at
            // 1; the next call skips the null and returns b.
            int current = index;
            index = current + 1;
            return items.get(current);
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
