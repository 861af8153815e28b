/* Stand-in for library pieces the project ships: f_2, with only the members the project calls. */
package k4;

public class f_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;
    public Throwable m;

    public void a() {}
}
