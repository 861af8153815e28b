/* Stand-in for Google datatransport: b_2 (DefaultScheduler, obfuscated), with only the members the project calls:
   c = backend registry, e = synchronization guard, f = logger. app.dispatch2.DefaultDispatcher, the in-tree copy of
   DefaultScheduler, passes its own registry and guard in. */
package M3;

public class b_2 {
    public static final java.util.logging.Logger f = java.util.logging.Logger.getLogger("Scheduler");
    public final java.util.Map<String, Backend> c;
    public Work e;

    public b_2() {
        this(new java.util.HashMap<>(), null);
    }

    protected b_2(java.util.Map<String, Backend> backends, Work guard) {
        this.c = backends;
        this.e = guard;
    }

    public interface Backend {
        Object a(Object event);
    }

    public interface Work {
        void b(Runnable task);
    }
}
