package holder;

/**
 * Base of the default holders; it is built with the value it holds.
 */
public abstract class AbstractHolder {
    /**
     * The value is not kept; a subclass must hold it itself.
     */
    protected AbstractHolder(Object value) {
    }
}
