/*
 * Holds one shared FactoryAdapter, built with 9, as an interface constant.
 */
package app.config;

import app.core.FactoryAdapter;

public interface FactoryDefaults {
    FactoryAdapter factoryDefault = new FactoryAdapter(9);
}
