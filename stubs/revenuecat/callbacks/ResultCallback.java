/* Stand-in for RevenueCat's completion callback, under the name the code uses. */
package callbacks;

public interface ResultCallback {
}
