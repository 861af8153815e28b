/* Stand-in for the SuperAwesome SDK: q_2, with only the members the project calls. */
package tv.superawesome.sdk.publisher;

public class q_2 {
    public boolean c;
    public O8.b_2 e;
    public O8.b_2 g;

    public void b(android.content.Context context, String url) {}
}
