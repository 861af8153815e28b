/* Stand-in for datatransport's WorkInitializer: its event store and work scheduler. */
package scheduling;

import storage.EventStore;

public class ChannelScheduler {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public ChannelScheduler(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
