/* Stand-in for datatransport's TransportContext with its extras and priority, under the name the code uses. */
package transport.runtime;

import runtime.TransportContext;
import transport.api.Priority;

public class BackendContext extends TransportContext {
    public final byte[] extras;
    public final Priority priority;

    public BackendContext(String backendName, byte[] extras, Priority priority) {
        super(backendName);
        this.extras = extras;
        this.priority = priority;
    }
}
