/* Stand-in for library pieces the project ships: j_2, with only the members the project calls. */
package L4;

public class j_2 {
    public Releasable j;
    public Releasable i;
    public final java.util.List<State> b = new java.util.ArrayList<>();

    public interface Releasable {
        void release();
    }

    public interface State {
        void c();
    }
}
