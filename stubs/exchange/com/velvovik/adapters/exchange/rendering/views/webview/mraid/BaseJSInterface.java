/* Stand-in for the exchange's rendering library: its MRAID JavaScript interface, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

public class BaseJSInterface {
    public Variables d = new Variables();

    /** onError(message, action). */
    public void b(String message, String action) {}

    /** evaluateJavaScript. */
    public void e(String script) {}

    /** onStateChange. */
    public void f(String state) {}

    /** MraidVariableContainer: d is the current state. */
    public static class Variables {
        public String d;
    }
}
