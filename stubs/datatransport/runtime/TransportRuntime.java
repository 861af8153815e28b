/* Stand-in for datatransport's TransportRuntime, named by the dispatcher's logger. */
package runtime;

public final class TransportRuntime {
}
