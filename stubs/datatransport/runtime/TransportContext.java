/* Stand-in for datatransport's TransportContext: the backend an event goes to. */
package runtime;

public class TransportContext extends H3.j_2 {
    public TransportContext(String backendName) {
        this.a = backendName;
    }
}
