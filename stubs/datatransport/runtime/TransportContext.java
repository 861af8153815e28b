/* Stand-in for datatransport's TransportContext: the backend an event goes to; contexts for the same backend are equal. */
package runtime;

public class TransportContext extends H3.j_2 {
    public TransportContext(String backendName) {
        this.a = backendName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransportContext && java.util.Objects.equals(a, ((TransportContext) other).a);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a);
    }
}
