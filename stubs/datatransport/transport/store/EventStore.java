/* Stand-in for datatransport's SQLiteEventStore, for its cursor function, under the name the code uses. */
package transport.store;

public class EventStore extends storage.EventStore {
    public interface CursorFunction {
        Object apply(Object cursor);
    }
}
