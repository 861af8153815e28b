/* Stand-in for library pieces the project ships: EventDispatcher, with only the members the project calls. */
package events;

public class EventDispatcher {
    public final java.util.List<Subscription> pending = new java.util.ArrayList<>();

    public interface Callback {
        void onEvent(Object payload);
    }

    public static class Subscription {
        public boolean dispatched;
        public Callback callback;
        public Object payload;
        public EventDispatcher owner;
    }
}
