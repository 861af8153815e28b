/* Stand-in for the SuperAwesome SDK: a_2, with only the members the project calls. */
package i9;

public class a_2 {
    public enum b_2 { a, b }
}
