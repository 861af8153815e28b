/* Stand-in for datatransport's SQLiteEventStore as the uploader uses it: events kept per context,
   cleaned up and loaded by context. */
package storage;

import java.util.ArrayList;
import java.util.List;

import H3.j_2;

public class EventStore extends persistence.EventStore {
    /** Drops every stored event; returns how many there were. */
    public synchronized int cleanUp() {
        int count = 0;
        for (List<Object> list : events.values()) count += list.size();
        events.clear();
        return count;
    }

    public synchronized List<Object> loadPending(j_2 context) {
        List<Object> list = events.get(context);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The contexts that have events, each as a Channel. */
    public synchronized List<transport.Channel> loadActiveChannels() {
        List<transport.Channel> channels = new ArrayList<>();
        for (j_2 context : events.keySet()) {
            channels.add(context instanceof transport.Channel ? (transport.Channel) context : new transport.Channel(context.a));
        }
        return channels;
    }
}
