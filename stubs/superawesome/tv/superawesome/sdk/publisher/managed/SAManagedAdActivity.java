/* Stand-in for the SuperAwesome SDK: SAManagedAdActivity, with only the members the project calls. */
package tv.superawesome.sdk.publisher.managed;

public class SAManagedAdActivity extends android.app.Activity {
    public static Object r;
    public Listener b;
    public ManagedAdConfig c;
    public boolean g;
    /** The ad shown, and the events it reports when it closes. */
    public tv.superawesome.lib.samodelspace.saad.SAAd h;
    public Events j = new Events();

    public interface Listener {
        void f(int placementId, tv.superawesome.sdk.publisher.SAEvent event);
    }

    public int h() { return h == null ? 0 : h.i; }
    public void f() { finish(); }
    public void i() {}

    public static class Events {
        public void d(tv.superawesome.lib.samodelspace.saad.SAAd ad) {}
    }
}
