/* Stand-in for an unidentified library piece the merged runnables name: a render controller. */
package render;

public class RenderController {
    public interface Callback {
        void onComplete();
    }
}
