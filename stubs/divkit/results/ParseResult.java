/* Stand-in for DivKit's template Field (Value, Reference, Null, Placeholder), under the names the code uses. */
package results;

public abstract class ParseResult<T> {
    public final boolean mayBeDynamic;

    ParseResult(boolean mayBeDynamic) {
        this.mayBeDynamic = mayBeDynamic;
    }

    /** A value read from the template. */
    public static final class Value<T> extends ParseResult<T> {
        public final T value;

        public Value(T value, boolean mayBeDynamic) {
            super(mayBeDynamic);
            this.value = value;
        }
    }

    /** A "$"-reference to a value given later. */
    public static final class Expression<T> extends ParseResult<T> {
        public final String expression;

        public Expression(boolean mayBeDynamic, String expression) {
            super(mayBeDynamic);
            this.expression = expression;
        }
    }

    /** Nothing was given. */
    public static final class Empty extends ParseResult<Object> {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(false);
        }
    }

    /** Nothing was given for a field that may be given later. */
    public static final class Default extends ParseResult<Object> {
        public static final Default INSTANCE = new Default();

        private Default() {
            super(true);
        }
    }
}
