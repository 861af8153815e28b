/* Stand-in for media3's BandwidthMeter, for its EventListener. */
package bandwidth;

public interface BandwidthMeter {
    interface EventListener {
    }
}
