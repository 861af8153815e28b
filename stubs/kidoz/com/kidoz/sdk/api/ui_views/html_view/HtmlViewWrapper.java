/* Stand-in for the Kidoz SDK: HtmlViewWrapper, with only the members the project calls. */
package com.kidoz.sdk.api.ui_views.html_view;

public class HtmlViewWrapper {
    public static void b(HtmlViewWrapper view) {}
    public static void c(HtmlViewWrapper view, int action, String script) {}
}
