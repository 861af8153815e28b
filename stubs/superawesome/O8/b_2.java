/* Stand-in for the SuperAwesome SDK: b_2, with only the members the project calls. */
package O8;

public class b_2 {
    public tv.superawesome.sdk.publisher.r_2 d;

    public void a(android.content.Context context) {}
    public void b() {}
}
