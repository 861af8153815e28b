/* Stand-in for a player controls view, for its Listener. */
package videoui;

public final class ControlsView {
    public interface Listener {
        void showContentView();
    }
}
