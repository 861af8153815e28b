/* Stand-in for the SuperAwesome SDK: r_2, with only the members the project calls. */
package tv.superawesome.sdk.publisher;

public class r_2 {
    public r_2(q_2 sdk, android.content.Context context, String url) {}
}
