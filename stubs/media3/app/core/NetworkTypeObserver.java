/* Stand-in for media3's NetworkTypeObserver (its updater is private there), with the members the code calls. */
package app.core;

public final class NetworkTypeObserver {
    private int networkType;

    public int getNetworkType() {
        synchronized (this) {
            return networkType;
        }
    }

    public static void updateNetworkType(NetworkTypeObserver owner, int networkType) {
        synchronized (owner) {
            owner.networkType = networkType;
        }
    }
}
