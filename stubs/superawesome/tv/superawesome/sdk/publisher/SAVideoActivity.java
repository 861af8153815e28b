/* Stand-in for SuperAwesome's SAVideoActivity, with its obfuscated content view field i. */
package tv.superawesome.sdk.publisher;

import android.view.View;

public class SAVideoActivity extends android.app.Activity {
    public View i;
}
