/* Stand-in for DivKit's JsonParser (its internal read helpers), under the name the template parser uses:
   reads a key, converts and validates the value, and reports a missing, mistyped or invalid value as a
   ParsingException (thrown by the required readers, logged by the optional ones). */
package json.parsing;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import common.AdapterNames;
import expressions.ColorValue;
import expressions.ExpressionValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import parsing.ParsingContext;
import parsing.ParsingException;
import parsing.ParsingLogger;
import triggers.TriggerParser;

public final class JsonReader {
    public enum ColorKeys { DEFAULT }

    /** The raw value, unconverted. */
    public static final Function1<Object, Object> ONE_ARG = value -> value;
    /** Accepts strings only. */
    public static final ObjectParser<Object> TWO_ARG = value -> value instanceof String;
    /** Accepts every value. */
    public static final ObjectParser<Object> ADAPTER = value -> true;

    static Object raw(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(JSONObject json, String key, Object raw, Function1 converter) {
        Object value;
        try {
            value = converter.invoke(raw);
        } catch (ClassCastException e) {
            throw AdapterNames.typeMismatch(json, key, raw);
        } catch (ParsingException e) {
            throw e;
        } catch (Exception e) {
            throw AdapterNames.invalidValueWithCause(json, key, raw, e);
        }
        if (value == null) throw AdapterNames.invalidValue(json, key, raw);
        return (T) value;
    }

    static ParsingException absent(JSONObject json, String key) {
        Object raw = raw(json, key);
        return raw == null ? AdapterNames.missingValue(json, key) : AdapterNames.typeMismatch(json, key, raw);
    }

    public static Object readValue(JSONObject json, String key, Function1 parser) {
        Object raw = raw(json, key);
        if (raw == null) throw AdapterNames.missingValue(json, key);
        return convert(json, key, raw, parser);
    }

    public static <T> T readValueOrNull(JSONObject json, String key, Function1 converter, ObjectParser validator, ParsingLogger logger) {
        Object raw = raw(json, key);
        if (raw == null) return null;
        try {
            T value = convert(json, key, raw, converter);
            if (validator.isValidValue(value)) return value;
            logger.log(AdapterNames.invalidValue(json, key, value));
        } catch (ParsingException e) {
            logger.log(e);
        }
        return null;
    }

    public static <T> T readWith(JSONObject json, String key, Function2<ParsingContext, JSONObject, T> reader, ParsingContext context) {
        JSONObject obj = json.optJSONObject(key);
        if (obj == null) throw absent(json, key);
        return convert(json, key, obj, (Function1<Object, T>) o -> reader.invoke(context, (JSONObject) o));
    }

    /**
     * The logger is ignored here, while DivKit hands it to the expression it builds so that later
     * evaluation failures are reported.
     */
    public static ExpressionValue readResolved(JSONObject json, String key, Function1 converter, ObjectParser<Object> validator, ParsingLogger logger, MissingFieldException typeHelper) {
        Object raw = raw(json, key);
        if (raw == null) throw AdapterNames.missingValue(json, key);
        // Only a string that starts with "@{" is kept as an expression here, as unparsed text.
        // DivKit treats any string containing "@{" as an expression and parses it, so "id-@{n}"
        // goes through the converter as a constant here but is an expression in DivKit.
        if (raw instanceof String && ((String) raw).startsWith("@{")) return new ExpressionValue(raw, true);
        Object value = convert(json, key, raw, converter);
        if (!typeHelper.isTypeValid(value)) throw AdapterNames.typeMismatch(json, key, value);
        if (!validator.isValidValue(value)) throw AdapterNames.invalidValue(json, key, value);
        return new ExpressionValue(value, false);
    }

    public static ExpressionValue readResolvedOrNull(JSONObject json, String key, Function1 converter, ObjectParser<Object> validator, ParsingLogger logger, ParsingContext context, MissingFieldException typeHelper) {
        if (raw(json, key) == null) return null;
        try {
            return readResolved(json, key, converter, validator, logger, typeHelper);
        } catch (ParsingException e) {
            logger.log(e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static <R, T> List<T> items(JSONObject json, String key, JSONArray array, Function2<ParsingContext, R, T> reader, ParsingLogger logger, ParsingContext context) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(convert(json, key, array.opt(i), (Function1<Object, T>) o -> reader.invoke(context, (R) o)));
            } catch (ParsingException e) {
                logger.log(e);
            }
        }
        return list;
    }

    public static <T> List<T> readList(JSONObject json, String key, Function2<ParsingContext, JSONObject, T> reader, ListValidator<T> validator, ParsingLogger logger, ParsingContext context) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) throw absent(json, key);
        List<T> list = items(json, key, array, reader, logger, context);
        if (!validator.isValid(list)) throw AdapterNames.invalidValue(json, key, list);
        return list;
    }

    public static <R, T> List<T> readGenericList(JSONObject json, String key, Function2<ParsingContext, R, T> itemReader, ParsingLogger logger, ParsingContext context) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? null : items(json, key, array, itemReader, logger, context);
    }

    public static List readTransitionTriggers(JSONObject json, String key, TriggerParser parser, ListValidator validator, ParsingLogger logger) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) return null;
        List<Object> triggers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object trigger = parser.fromString(array.optString(i));
            if (trigger == null) logger.log(AdapterNames.invalidValue(json, key, array.opt(i)));
            else triggers.add(trigger);
        }
        if (validator.isValid(triggers)) return triggers;
        logger.log(AdapterNames.invalidValue(json, key, triggers));
        return null;
    }

    public static ColorValue readExpressionList(JSONObject json, String key, ColorSchema schema, ListValidator validator, ParsingLogger logger, ParsingContext context, ColorOptions options, ColorKeys keys) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) return null;
        List<ExpressionValue> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object raw = array.opt(i);
            // This uses the same prefix-only test as readResolved, where DivKit looks for "@{"
            // anywhere in the string, and the kept text is never parsed here.
            if (raw instanceof String && ((String) raw).startsWith("@{")) {
                values.add(new ExpressionValue(raw, true));
                continue;
            }
            try {
                Object color = convert(json, key, raw, schema);
                if (options.isTypeValid(color)) values.add(new ExpressionValue(color, false));
                else logger.log(AdapterNames.typeMismatch(json, key, color));
            } catch (ParsingException e) {
                logger.log(e);
            }
        }
        if (validator.isValid(values)) return new ColorValue(values);
        logger.log(AdapterNames.invalidValue(json, key, values));
        return null;
    }
}
