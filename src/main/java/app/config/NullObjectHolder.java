/*
 * Holds the shared NullObject instance that RenderConfig stores as nullListener.
 */
package app.config;

public interface NullObjectHolder {
    NullObject nullObject = new NullObject();
}
