/* Stand-in for Google datatransport: b_2, with only the members the project calls. */
package M3;

public class b_2 {
    public static final java.util.logging.Logger f = java.util.logging.Logger.getLogger("Scheduler");
    public final java.util.Map<String, Backend> c = new java.util.HashMap<>();
    public Work e;

    public interface Backend {
        Object a(Object event);
    }

    public interface Work {
        void b(Runnable task);
    }
}
