/* Stand-in for library pieces the project ships: EventCollector, with only the members the project calls. */
package events;

public class EventCollector {
    public final Listeners listeners = new Listeners();

    public static class Listeners {
        public void release() {}
    }

    public Object createEventInfo() {
        return new Object();
    }

    public void sendEvent(Object info, int event, EventTask task) {}
}
