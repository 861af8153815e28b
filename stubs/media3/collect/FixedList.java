/* Stand-in for Guava's ImmutableList as media3 passes it: a list fixed at construction. */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FixedList<E> extends AbstractList<E> {
    private final List<E> items;

    /**
     * Null elements are accepted here; Guava's ImmutableList throws on them.
     */
    public FixedList(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
