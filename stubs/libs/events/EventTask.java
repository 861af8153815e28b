/* Stand-in for library pieces the project ships: EventTask, with only the members the project calls. */
package events;

public class EventTask {
    public EventTask(Object info, int kind) {}
}
