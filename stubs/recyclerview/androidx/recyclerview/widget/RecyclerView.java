/* Stand-in for androidx's RecyclerView, with only the members the project calls. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Places no children, unlike androidx's.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** The view's description for exception messages (package-private there). */
    public String exceptionLabel() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
