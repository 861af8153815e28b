/* Stand-in for the SuperAwesome SDK: SAInterface, an ad's event listener. */
package tv.superawesome.sdk.publisher;

public interface SAInterface {
    void onEvent(int placementId, SAEvent event);
}
