/* Stand-in for Google datatransport: a_2, with only the members the project calls. */
package M3;

public class a_2 implements Runnable {
    public a_2(b_2 scheduler, H3.j_2 context, Object event) {}

    @Override
    public void run() {}
}
