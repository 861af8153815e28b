package app.core;

/**
 * Default factory instance held by FactoryDefaults; kind picks its variant.
 */
public final class FactoryAdapter {
    /**
     * Final and set once in the constructor, so an instance's variant never changes.
     */
    public final int kind;

    public FactoryAdapter(int kind) {
        this.kind = kind;
    }
}
