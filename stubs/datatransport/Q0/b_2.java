/* Stand-in for Google datatransport: b_2, with only the members the project calls. */
package Q0;

public class b_2 {
    public interface a_2<T> {
        void a(T result);
        void b(Throwable error);
    }
}
