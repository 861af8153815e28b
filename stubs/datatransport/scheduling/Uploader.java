/* Stand-in for datatransport's Uploader, under its second name in the code. */
package scheduling;

import storage.EventStore;

public class Uploader extends transport.UploadJob {
    public Uploader(EventStore store) {
        super(store);
    }
}
