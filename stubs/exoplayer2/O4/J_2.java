/* Stand-in for the immutable list (Guava's, shaded in ExoPlayer 2) under its obfuscated name. */
package O4;

import java.util.AbstractList;

public final class J_2<E> extends AbstractList<E> {
    private final Object[] elements;

    J_2(Object[] elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
