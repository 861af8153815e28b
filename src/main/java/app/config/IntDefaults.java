/*
 * Holds one shared IntAdapter, built with 10, as an interface constant.
 */
package app.config;

import app.core.IntAdapter;

public interface IntDefaults {
    IntAdapter defaultTen = new IntAdapter(10);
}
