/* Stand-in for DivKit's DivTransitionTrigger.Converter: a trigger from its JSON name, null when unknown. */
package triggers;

public interface TriggerParser {
    Object fromString(String value);
}
