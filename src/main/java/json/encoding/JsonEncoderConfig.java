/*
 * Holds the encoder tables that a JSON writer consults: a map of object encoders and a map of
 * value encoders, both keyed by exact class, plus a fallback encoder and a null-skipping flag. The
 * constructor seeds value encoders for String, Boolean and Date. registerEncoder adds object
 * encoders and keeps each class in at most one of the two maps.
 */
package json.encoding;

import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueWriter;

import registry.EncoderRegistry;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderConfig implements EncoderRegistry<JsonEncoderConfig> {

    /**
     * Shared by every instance; each config's fallback points at this one encoder, which reports
     * the type it could not encode.
     */
    public static final UnsupportedEncoder sharedFallbackEncoder = new UnsupportedEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final DateEncoder dateEncoder = new DateEncoder();

    /**
     * Keys are Class objects that JsonObjectWriter looks up with value.getClass(), so a subclass
     * does not match its parent's entry.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedEncoder fallbackEncoder;
    public boolean ignoreNulls;

    public JsonEncoderConfig() {
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.fallbackEncoder = sharedFallbackEncoder;
        this.ignoreNulls = false;
        // Each put is paired with a remove from the other map so that a class resolves to only one
        // kind of encoder; here the removes find nothing because objectEncoders starts empty.
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * Registers an object encoder and drops any value encoder for the same class, so the latest
     * registration decides how the class is written; returns this for chaining.
     */
    @NonNull
    public final EncoderRegistry registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    /**
     * Writes a Date as a JSON string, e.g. new Date(0) becomes "1970-01-01T00:00:00.000Z".
     */
    public static final class DateEncoder implements ValueEncoder {

        public static final SimpleDateFormat isoFormat;

        static {
            // Locale.US keeps digits and separators fixed whatever the device locale, and the UTC
            // zone makes the literal 'Z' suffix accurate.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            isoFormat = simpleDateFormat;
        }

        public DateEncoder() {}

        @Override
        public final void encode(@NonNull Object value, @NonNull Object writer) throws IOException {
            ((ValueWriter) writer).addString(isoFormat.format((Date) value));
        }
    }
}
