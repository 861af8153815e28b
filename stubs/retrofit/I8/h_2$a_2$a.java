/* Stand-in for retrofit2's DefaultCallAdapterFactory.ExecutorCallbackCall callback (package-private there) under its obfuscated name; this$0 is the call. */
package I8;

public class h_2$a_2$a {
    public Object this$0;
}
