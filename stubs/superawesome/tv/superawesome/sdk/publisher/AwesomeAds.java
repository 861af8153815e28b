/* Stand-in for the SuperAwesome SDK: AwesomeAds; b(application) is its initialization, of which the stand-in needs nothing. */
package tv.superawesome.sdk.publisher;

import android.app.Application;

public class AwesomeAds {
    public static void b(Application app) {}
}
