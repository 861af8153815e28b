/* Stand-in for an unidentified library piece the merged classes implement or name: a helper. */
package helpers;

public class Helper {
}
