/* Stand-in for the SuperAwesome SDK: SAManagedAdActivity, with only the members the project calls. */
package tv.superawesome.sdk.publisher.managed;

public class SAManagedAdActivity extends android.app.Activity {
    public static Object r;
    public Listener b;
    public ManagedAdConfig c;
    public boolean g;

    public interface Listener {
        void f(int placementId, tv.superawesome.sdk.publisher.i_2 event);
    }

    public int h() { return 0; }
    public void f() { finish(); }
    public void i() {}
}
