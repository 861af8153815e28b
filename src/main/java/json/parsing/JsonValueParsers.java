/*
 * Reads typed fields from a JSONObject into ParseResult values. Each reader first tries the
 * literal value under the key. Failing that, parseExpressionString looks for a string expression
 * under "$" plus the key, and after that the caller's fallback is used. The required readers
 * (readField, readObjectField, readExpressionField, readListField) recover only from MISSING_VALUE
 * ParsingExceptions and rethrow everything else. They hand absence to fallbackOrDefault and
 * rethrow the original exception when it returns null. The optional readers and
 * readTransitionTriggers end in Default when mayBeDynamic is true and Empty otherwise; readColors
 * always ends in Empty.
 */
package json.parsing;

import org.json.JSONObject;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.AdapterNames;

import results.ParseResult;
import results.ParseResults;

import parsing.ParsingContext;
import parsing.ParsingError;
import parsing.ParsingException;
import parsing.ParsingLogger;

import expressions.ColorValue;
import expressions.ExpressionValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import triggers.TriggerParser;

import support.NumericAdapter;

public final class JsonValueParsers {
    /**
     * parseExpressionString passes this shared NumericAdapter to JsonReader.readValueOrNull in the
     * same argument slot where readOptionalField passes JsonReader.ADAPTER.
     */
    public static final NumericAdapter unsetMarker = new NumericAdapter(10);

    @NonNull
    public static ParseResult readColors(@NonNull JSONObject json, @Nullable ParseResult<ColorValue> fallback, @NonNull ColorSchema schema, @NonNull ListValidator validator, @NonNull ParsingLogger logger, @NonNull ParsingContext context, @NonNull ColorOptions options) {
        ColorValue colorValue = JsonReader.readExpressionList(json, "colors", schema, validator, logger, context, options, JsonReader.ColorKeys.DEFAULT);
        if (colorValue != null) {
            return new ParseResult.Value<ColorValue>(colorValue, false);
        }
        String exprString = parseExpressionString(json, "colors", logger);
        if (exprString != null) {
            return new ParseResult.Expression(false, exprString);
        }
        if (fallback != null) {
            return ParseResults.fallback(fallback, false);
        }
        return ParseResult.Empty.INSTANCE;
    }

    @NonNull
    public static ParseResult readField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<Object> fallback, @NonNull Function1 parser, @NonNull ParsingLogger logger) {
        try {
            Object value = JsonReader.readValue(json, key, parser);
            return new ParseResult.Value<>(value, mayBeDynamic);
        } catch (ParsingException e) {
            // Only absence is recoverable; a value that is present but malformed propagates its
            // ParsingException unchanged.
            if (e.error != ParsingError.MISSING_VALUE) {
                throw e;
            }
            String exprString = parseExpressionString(json, key, logger);
            ParseResult<Object> fb = fallbackOrDefault(mayBeDynamic, exprString, fallback);
            // null means a non-dynamic field with no expression and no fallback. Rethrowing e
            // keeps the original missing-value error for the caller.
            if (fb == null) throw e;
            return fb;
        }
    }

    @NonNull
    public static <T> ParseResult<T> readObjectField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<T> fallback, @NonNull Function2<ParsingContext, JSONObject, T> reader, @NonNull ParsingLogger logger, @NonNull ParsingContext context) {
        try {
            T value = JsonReader.readWith(json, key, reader, context);
            return new ParseResult.Value<>(value, mayBeDynamic);
        } catch (ParsingException e) {
            if (e.error != ParsingError.MISSING_VALUE) {
                throw e;
            }
            String exprString = parseExpressionString(json, key, logger);
            ParseResult<T> fb = fallbackOrDefault(mayBeDynamic, exprString, fallback);
            if (fb == null) throw e;
            return fb;
        }
    }

    @NonNull
    public static ParseResult readExpressionField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<Object> fallback, @NonNull Function1 converter, @NonNull ObjectParser<Object> parser, @NonNull ParsingLogger logger, @NonNull MissingFieldException missingException) {
        try {
            ExpressionValue value = JsonReader.readResolved(json, key, converter, parser, logger, missingException);
            return new ParseResult.Value<ExpressionValue>(value, mayBeDynamic);
        } catch (ParsingException e) {
            if (e.error != ParsingError.MISSING_VALUE) {
                throw e;
            }
            String exprString = parseExpressionString(json, key, logger);
            ParseResult<Object> fb = fallbackOrDefault(mayBeDynamic, exprString, fallback);
            if (fb == null) throw e;
            return fb;
        }
    }

    @NonNull
    public static ParseResult readDefaultExpressionField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<Object> fallback, @NonNull ParsingLogger logger, @NonNull MissingFieldException missingException) {
        return readExpressionField(json, key, mayBeDynamic, fallback, JsonReader.ONE_ARG, JsonReader.ADAPTER, logger, missingException);
    }

    @NonNull
    public static <T> ParseResult<List<T>> readListField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<List<T>> fallback, @NonNull Function2<ParsingContext, JSONObject, T> reader, @NonNull ListValidator<T> validator, @NonNull ParsingLogger logger, @NonNull ParsingContext context) {
        try {
            List<T> value = JsonReader.readList(json, key, reader, validator, logger, context);
            return new ParseResult.Value<>(value, mayBeDynamic);
        } catch (ParsingException e) {
            if (e.error != ParsingError.MISSING_VALUE) {
                throw e;
            }
            String exprString = parseExpressionString(json, key, logger);
            ParseResult<List<T>> fb = fallbackOrDefault(mayBeDynamic, exprString, fallback);
            if (fb == null) throw e;
            return fb;
        }
    }

    @NonNull
    public static ParseResult readOptionalField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<Object> fallback, @NonNull Function1 parser, @NonNull ParsingLogger logger) {
        Object value = JsonReader.readValueOrNull(json, key, parser, JsonReader.ADAPTER, logger);
        if (value != null) {
            return new ParseResult.Value<>(value, mayBeDynamic);
        }
        String exprString = parseExpressionString(json, key, logger);
        if (exprString != null) {
            return new ParseResult.Expression(mayBeDynamic, exprString);
        }
        if (fallback != null) {
            return ParseResults.fallback(fallback, mayBeDynamic);
        }
        // For example, with mayBeDynamic false, no key, no "$key" and no fallback, the result is
        // Empty.
        return mayBeDynamic ? (ParseResult) ParseResult.Default.INSTANCE : (ParseResult) ParseResult.Empty.INSTANCE;
    }

    @NonNull
    public static <T> ParseResult<T> readOptionalObjectField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<T> fallback, @NonNull Function2<ParsingContext, JSONObject, T> reader, @NonNull ParsingLogger logger, @NonNull ParsingContext context) {
        T value = null;
        JSONObject obj = json.optJSONObject(key);
        if (obj != null) {
            try {
                value = reader.invoke(context, obj);
                if (value == null) {
                    logger.log(AdapterNames.invalidValue(json, key, obj));
                }
            } catch (ClassCastException e) {
                logger.log(AdapterNames.typeMismatch(json, key, obj));
            } catch (Exception e) {
                logger.log(AdapterNames.invalidValueWithCause(json, key, obj, e));
            }
        }
        if (value != null) {
            return new ParseResult.Value<>(value, mayBeDynamic);
        }
        String exprString = parseExpressionString(json, key, logger);
        if (exprString != null) {
            return new ParseResult.Expression(mayBeDynamic, exprString);
        }
        if (fallback != null) {
            return ParseResults.fallback(fallback, mayBeDynamic);
        }
        return mayBeDynamic ? (ParseResult) ParseResult.Default.INSTANCE : (ParseResult) ParseResult.Empty.INSTANCE;
    }

    @NonNull
    public static ParseResult readOptionalExpressionField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<Object> fallback, @NonNull Function1 converter, @NonNull ObjectParser<Object> parser, @NonNull ParsingLogger logger, @NonNull MissingFieldException missingException) {
        ExpressionValue value = JsonReader.readResolvedOrNull(json, key, converter, parser, logger, null, missingException);
        if (value != null) {
            return new ParseResult.Value<ExpressionValue>(value, mayBeDynamic);
        }
        String exprString = parseExpressionString(json, key, logger);
        if (exprString != null) {
            return new ParseResult.Expression(mayBeDynamic, exprString);
        }
        if (fallback != null) {
            return ParseResults.fallback(fallback, mayBeDynamic);
        }
        return mayBeDynamic ? (ParseResult) ParseResult.Default.INSTANCE : (ParseResult) ParseResult.Empty.INSTANCE;
    }

    @NonNull
    public static ParseResult readOptionalDefaultExpressionField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<Object> fallback, @NonNull ParsingLogger logger) {
        return readOptionalExpressionField(json, key, mayBeDynamic, fallback, JsonReader.ONE_ARG, JsonReader.TWO_ARG, logger, ParserDefaults.MISSING_FIELD);
    }

    @NonNull
    public static <R, T> ParseResult<List<T>> readOptionalListField(@NonNull JSONObject json, @NonNull String key, boolean mayBeDynamic, @Nullable ParseResult<List<T>> fallback, @NonNull Function2<ParsingContext, R, T> itemReader, @NonNull ParsingLogger logger, @NonNull ParsingContext context) {
        List<T> value = JsonReader.readGenericList(json, key, itemReader, logger, context);
        if (value != null) {
            return new ParseResult.Value<>(value, mayBeDynamic);
        }
        String exprString = parseExpressionString(json, key, logger);
        if (exprString != null) {
            return new ParseResult.Expression(mayBeDynamic, exprString);
        }
        if (fallback != null) {
            return ParseResults.fallback(fallback, mayBeDynamic);
        }
        return mayBeDynamic ? (ParseResult) ParseResult.Default.INSTANCE : (ParseResult) ParseResult.Empty.INSTANCE;
    }

    @NonNull
    public static ParseResult readTransitionTriggers(@NonNull JSONObject json, boolean mayBeDynamic, @Nullable ParseResult fallback, @NonNull TriggerParser parser, @NonNull ListValidator validator, @NonNull ParsingLogger logger) {
        List value = JsonReader.readTransitionTriggers(json, "transition_triggers", parser, validator, logger);
        if (value != null) {
            return new ParseResult.Value<>(value, mayBeDynamic);
        }
        String exprString = parseExpressionString(json, "transition_triggers", logger);
        if (exprString != null) {
            return new ParseResult.Expression(mayBeDynamic, exprString);
        }
        if (fallback != null) {
            return ParseResults.fallback(fallback, mayBeDynamic);
        }
        return mayBeDynamic ? (ParseResult) ParseResult.Default.INSTANCE : (ParseResult) ParseResult.Empty.INSTANCE;
    }

    // Reads the expression stored under the "$"-prefixed form of the key.
    @Nullable
    public static String parseExpressionString(@NonNull JSONObject json, @NonNull String key, @NonNull ParsingLogger logger) {
        // For example, key "width" becomes "$width". A null return tells every caller that no
        // expression is present.
        String exprKey = NumericAdapter.concat("$", key);
        NumericAdapter defaultValue = unsetMarker;
        String value = JsonReader.readValueOrNull(json, exprKey, JsonReader.ONE_ARG, defaultValue, logger);
        return value;
    }

    // Returns null for a non-dynamic value that has neither an expression nor a fallback.
    @Nullable
    public static <T> ParseResult<T> fallbackOrDefault(boolean mayBeDynamic, @Nullable String exprString, @Nullable ParseResult<T> fallback) {
        if (exprString != null) {
            return new ParseResult.Expression(mayBeDynamic, exprString);
        }
        if (fallback != null) {
            return ParseResults.fallback(fallback, mayBeDynamic);
        }
        return mayBeDynamic ? (mayBeDynamic ? (ParseResult) ParseResult.Default.INSTANCE : (ParseResult) ParseResult.Empty.INSTANCE) : null;
    }
}
