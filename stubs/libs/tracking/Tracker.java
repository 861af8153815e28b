/* Stand-in for an unidentified library piece the merged runnables name: an event tracker. */
package tracking;

public class Tracker {
    public void flush() {}
}
