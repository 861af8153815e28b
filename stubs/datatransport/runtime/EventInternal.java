/* Stand-in for datatransport's EventInternal: one event with its payload. */
package runtime;

public class EventInternal extends H3.h_2 {
    public final Object payload;

    public EventInternal(Object payload) {
        this.payload = payload;
    }
}
