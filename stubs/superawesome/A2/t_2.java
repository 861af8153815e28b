/* Stand-in for the SuperAwesome SDK: A2.t_2, f turns an option value into the number a request carries. */
package A2;

public class t_2 {
    public static Integer f(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : null;
    }
}
