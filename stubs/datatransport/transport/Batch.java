/* Stand-in for datatransport's TransportContext, under the name the uploader code uses. */
package transport;

public class Batch extends runtime.TransportContext {
    public Batch(String backendName) {
        super(backendName);
    }
}
