/* Stand-in for retrofit2.Callback under its obfuscated name; c() is onFailure. */
package I8;

public interface d_2 {
    void c(Object call, Throwable t);
}
