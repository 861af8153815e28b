/* Stand-in for the observer type of Chromium's ObserverList, under the name the code uses. */
package observers;

public interface Deferred {
}
