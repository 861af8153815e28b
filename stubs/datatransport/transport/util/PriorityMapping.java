/* Stand-in for datatransport's PriorityMapping: a priority from its stored number. */
package transport.util;

import transport.api.Priority;

public final class PriorityMapping {
    public static Priority valueOf(int value) {
        if (value < 0 || value >= Priority.values().length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return Priority.values()[value];
    }
}
