/* Stand-in for the SuperAwesome SDK: AwesomeAds; b(application) initializes it once. */
package tv.superawesome.sdk.publisher;

import android.app.Application;

public class AwesomeAds {
    private static Application application;

    public static void b(Application app) {
        if (application == null) application = app;
    }

    public static boolean isInitialised() {
        return application != null;
    }
}
