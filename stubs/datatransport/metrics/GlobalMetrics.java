/* Stand-in for datatransport's GlobalMetrics under the name the code uses. */
package metrics;

public final class GlobalMetrics {
    public final StorageMetrics storageMetrics;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
