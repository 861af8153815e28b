/* Stand-in for the SuperAwesome SDK: SAEvent, the events an ad reports to its SAInterface. */
package tv.superawesome.sdk.publisher;

public enum SAEvent {
    adLoaded, adAlreadyLoaded, adEmpty, adFailedToLoad, adShown, adFailedToShow, adClicked, adEnded, adClosed
}
