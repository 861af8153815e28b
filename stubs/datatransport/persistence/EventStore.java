/* Stand-in for datatransport's EventStore: the events kept per transport context until uploaded. */
package persistence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import H3.j_2;

public class EventStore {
    public final Map<j_2, List<Object>> events = new LinkedHashMap<>();

    public synchronized void persist(j_2 context, Object event) {
        events.computeIfAbsent(context, k -> new ArrayList<>()).add(event);
    }
}
