/* Stand-in for an unidentified library piece the merged classes implement or name: a mapping. */
package support;

public interface Mapping {
}
