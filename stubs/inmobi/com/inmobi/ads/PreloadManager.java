/* Stand-in for the InMobi SDK: PreloadManager, with only the members the project calls. */
package com.inmobi.ads;

public interface PreloadManager {
    /** Fetches a bid: the listener's fetch callback carries its price. */
    void preload();

    /** Loads the fetched ad. */
    void load();
}
