/* Stand-in for Kidoz's HtmlViewWrapper, with the member the code calls. */
package com.kidoz.sdk.api.ui_views.html_view;

public class HtmlViewWrapper {
    public static void c(HtmlViewWrapper view, int action, String script) {
    }
}
