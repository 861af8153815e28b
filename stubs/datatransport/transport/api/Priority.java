/* Stand-in for datatransport's Priority. */
package transport.api;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
