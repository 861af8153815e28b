/*
 * A read-mostly collection guarded by one lock: iteration walks the current snapshot list, and
 * per-period counts come from a map.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import source.MediaSource;

public final class SnapshotList<E> implements Iterable<E> {
    public Set<E> items = Collections.emptySet();
    public final Object lock = new Object();
    public final HashMap counts = new HashMap<>();
    public List<E> snapshot = Collections.emptyList();

    public final int getCount(MediaSource.PeriodId periodId) {
        synchronized (lock) {
            // A period that is missing from the map counts as 0.
            if (counts.containsKey(periodId)) {
                return ((Integer) counts.get(periodId)).intValue();
            }
            return 0;
        }
    }

    @Override
    public final Iterator<E> iterator() {
        synchronized (lock) {
            // The iterator is bound to the list held at this moment, so a later reassignment of
            // snapshot does not affect an iteration already under way.
            return snapshot.iterator();
        }
    }
}
