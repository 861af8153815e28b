/* Stand-in for an unidentified library piece the merged classes implement or name: a holder. */
package shared;

public class Holder {
}
