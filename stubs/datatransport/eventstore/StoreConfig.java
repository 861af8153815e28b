/* Stand-in for datatransport's EventStoreConfig (package-private there), under the name the code uses. */
package eventstore;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10 * 1024 * 1024);

    public final long maxStorageSize;

    public StoreConfig(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
    }
}
