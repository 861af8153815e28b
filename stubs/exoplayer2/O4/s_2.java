/* Stand-in for Guava's ImmutableList (shaded in ExoPlayer 2) under its obfuscated name. */
package O4;

import java.util.ArrayList;

public class s_2 {
    /** The empty list. */
    public static final J_2<Object> c = new J_2<>(new Object[0]);

    /** The list builder: c() adds, g() builds. */
    public static final class a_2<E> {
        private final ArrayList<E> elements = new ArrayList<>();

        /**
         * Accepts null, unlike Guava's builder, which throws NullPointerException.
         */
        public a_2<E> c(E element) {
            elements.add(element);
            return this;
        }

        public J_2<E> g() {
            return new J_2<>(elements.toArray());
        }
    }
}
