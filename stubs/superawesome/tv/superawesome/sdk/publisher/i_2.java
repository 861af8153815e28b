/* Stand-in for the SuperAwesome SDK: i_2, with only the members the project calls. */
package tv.superawesome.sdk.publisher;

public enum i_2 {
    adEnded, adFailedToShow, adClicked, adEmpty
}
