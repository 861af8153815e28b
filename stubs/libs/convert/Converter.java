/* Stand-in for an unidentified library piece the merged classes implement or name: a number converter. */
package convert;

public interface Converter {
    double transform(double value);
}
