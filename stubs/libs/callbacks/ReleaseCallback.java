/* Stand-in for an unidentified library piece the merged classes implement or name: a release callback. */
package callbacks;

public interface ReleaseCallback {
    void release(Object context);
}
