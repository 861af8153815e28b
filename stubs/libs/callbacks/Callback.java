/* Stand-in for an unidentified library piece the merged classes implement or name: a callback. */
package callbacks;

public interface Callback {
}
