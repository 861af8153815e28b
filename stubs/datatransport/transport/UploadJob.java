/* Stand-in for datatransport's Uploader, under the name the code uses: its event store. */
package transport;

import storage.EventStore;

public class UploadJob {
    public final EventStore store;

    public UploadJob(EventStore store) {
        this.store = store;
    }
}
