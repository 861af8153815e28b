/*
 * Holds one shared NumericAdapter, built with 9, as an interface constant.
 */
package app.config;

import support.NumericAdapter;

public interface NumericDefaults {
    NumericAdapter numericDefault = new NumericAdapter(9);
}
