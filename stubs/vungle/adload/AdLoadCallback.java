/* Stand-in for the Vungle SDK's AdLoadCallback. */
package adload;

public interface AdLoadCallback {
}
