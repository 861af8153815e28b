/*
 * A final holder subclass whose protected constructor passes null to its superclass.
 */
package app.core2;

import holder.AbstractHolder;

public final class DefaultHolder extends AbstractHolder {
    protected DefaultHolder() {
        super(null);
    }
}
