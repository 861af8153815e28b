/* Stand-in for the project adapter class this obfuscated name stands for (joined with the network adapters), with only the members the project calls. */
package com.velvovik.adapters.yandex;

public class e_2 {
    public Size size = new Size();
    private android.view.View view;

    public static class Size {
        public int b;
    }

    public void onAdFailedToLoad(String message, int code, int delay) {}

    public void setView(android.view.View value) {
        view = value;
    }

    public android.view.View getView() {
        return view;
    }
}
