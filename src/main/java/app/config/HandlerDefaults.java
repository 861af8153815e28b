/*
 * Holds one shared MultiCallback, built with 10, as an interface constant.
 */
package app.config;

import dispatch.MultiCallback;

public interface HandlerDefaults {
    MultiCallback handlerDefault = new MultiCallback(10);
}
