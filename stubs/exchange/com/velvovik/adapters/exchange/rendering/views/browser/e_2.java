/* Stand-in for the exchange's rendering library: e_2 (the in-app
   browser's controls), whose events listener k belongs to the browser activity. */
package com.velvovik.adapters.exchange.rendering.views.browser;

public class e_2 {
    public EventsListener k;

    public static class EventsListener {
        public final android.app.Activity activity;

        public EventsListener(android.app.Activity activity) {
            this.activity = activity;
        }
    }
}
