/* Stand-in for an unidentified library piece the merged classes implement or name: a rule entry. */
package app.core;

public class Entry {
}
