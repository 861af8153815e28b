/* Stand-in for media3's NetworkTypeObserver.Listener under the name the code uses. */
package metrics;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
