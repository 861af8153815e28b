/* Stand-in for media3's DefaultAnalyticsCollector, under its second name in the code: the event
   times it recorded per event. */
package player.listeners;

import android.util.SparseArray;

public class PrivacySettings extends events.EventCollector {
    public final SparseArray<PlayerEventListener.PositionInfo> eventTimes = new SparseArray<>();
}
