/* Stand-in for datatransport's TransportContext, under the name the work initializer code uses. */
package transport;

public class Channel extends runtime.TransportContext {
    public Channel(String backendName) {
        super(backendName);
    }
}
