/* Stand-in for an unidentified library piece the merged classes implement or name: a helper factory. */
package helpers;

public interface HelperFactory {
    Helper createHelper();
}
