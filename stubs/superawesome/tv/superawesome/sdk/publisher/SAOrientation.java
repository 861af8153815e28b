/* Stand-in for the SuperAwesome SDK: SAOrientation. */
package tv.superawesome.sdk.publisher;

public enum SAOrientation {
    ANY, PORTRAIT, LANDSCAPE
}
