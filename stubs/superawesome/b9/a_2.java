/* Stand-in for the SuperAwesome SDK: b9.a_2, the options of an ad request (test mode, parental
   gate, bumper page, orientation, ...), kept in the order the SDK takes them. */
package b9;

public class a_2 {
    public final Object[] values;

    public a_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
        values = new Object[] {a, b, c, d, e, f, g, h, i};
    }
}
