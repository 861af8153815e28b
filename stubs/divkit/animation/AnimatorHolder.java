/* Stand-in for DivKit's STUB holder of the animator: the shared default instance, an in-tree app.tasks.ParserHelper. */
package animation;

import app.tasks.ParserHelper;

public final class AnimatorHolder {
    public static final ParserHelper animator = new ParserHelper(0);

    private AnimatorHolder() {}
}
