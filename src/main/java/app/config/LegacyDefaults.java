/*
 * Deprecated holder of one shared TaskAdapter constant, built with 13.
 */
package app.config;

import app.core.TaskAdapter;

@Deprecated
public interface LegacyDefaults {
    TaskAdapter legacyDefault = new TaskAdapter(13);
}
