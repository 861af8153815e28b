/* Stand-in for DivKit's ParsingExceptionKt helpers (invalidValue, typeMismatch), under the name the code uses. */
package common;

import org.json.JSONObject;

import parsing.ParsingError;
import parsing.ParsingException;

/**
 * Each helper ignores json, while DivKit's attach that object to the exception as its source and
 * summary.
 */
public final class AdapterNames {
    public static ParsingException invalidValue(JSONObject json, String key, Object value) {
        return new ParsingException(ParsingError.INVALID_VALUE, "Value '" + value + "' for key '" + key + "' is not valid", null);
    }

    public static ParsingException typeMismatch(JSONObject json, String key, Object value) {
        return new ParsingException(ParsingError.TYPE_MISMATCH, "Value for key '" + key + "' has wrong type " + value.getClass().getName(), null);
    }

    public static ParsingException invalidValueWithCause(JSONObject json, String key, Object value, Throwable cause) {
        return new ParsingException(ParsingError.INVALID_VALUE, "Value '" + value + "' for key '" + key + "' is not valid", cause);
    }

    public static ParsingException missingValue(JSONObject json, String key) {
        return new ParsingException(ParsingError.MISSING_VALUE, "Value for key '" + key + "' is missing", null);
    }
}
