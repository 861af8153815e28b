/*
 * Receives telephony display-info changes, maps each override network type to a coarse network
 * type and passes it to the owning observer.
 */
package app.core;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver owner;
	
	public DisplayInfoCallback(NetworkTypeObserver owner) {
        this.owner = owner;
    }
	
	public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
		// Override types 3, 4 and 5 map to 10; any other value, including 0, maps to 5.
		NetworkTypeObserver.updateNetworkType(owner, (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) ? 10 : 5);
    }
}
