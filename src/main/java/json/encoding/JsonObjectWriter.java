/*
 * Streams Java values to JSON through Android's JsonWriter. It is both the field context that
 * object encoders write into and the sink that value encoders write to. writeValue picks a
 * representation by checking, in order, null, Number, Collection, Map, a registered object
 * encoder, a registered value encoder, Enum and finally the fallback; arrays take a separate path.
 * writeField pairs a name with writeValue and applies the null-skipping rule. Both recurse for
 * nested containers, so all output goes through the one jsonWriter.
 */
package json.encoding;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueWriter;
import encoders.ObjectEncoder;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueWriter {

    /**
     * Checked by ensureOpen before writes; it is final and set true in the constructor.
     */
    public final boolean open;
    public final JsonWriter jsonWriter;
    /**
     * The maps are stored as given, not copied, so later changes the caller makes to them are seen
     * by this writer.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedEncoder fallbackEncoder;
    /**
     * When true, writeField omits both the name and the value of null fields; e.g. a map {a=1,
     * b=null} becomes {"a":1} instead of {"a":1,"b":null}.
     */
    public final boolean skipNulls;

    public JsonObjectWriter(
            @NonNull BufferedWriter bufferedWriter,
            @NonNull HashMap objectEncoders,
            @NonNull HashMap valueEncoders,
            UnsupportedEncoder unsupportedEncoderContext,
            boolean skipNullFields) {
        this.open = true;
        this.jsonWriter = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = unsupportedEncoderContext;
        this.skipNulls = skipNullFields;
    }

    /**
     * Routes through writeField so the null-skipping rule also applies to fields named by a
     * descriptor.
     */
    @NonNull
    @Override
    public final ObjectEncoderContext add(
            @NonNull FieldDescriptor fieldDescriptor,
            @Nullable Object value)
            throws IOException {
        String name = fieldDescriptor.name;
        writeField(value, name);
        return this;
    }

    /**
     * A primitive long cannot be null, so the name is always written and writeField is bypassed.
     */
    @NonNull
    @Override
    public final ObjectEncoderContext addLong(
            @NonNull FieldDescriptor fieldDescriptor,
            long longValue)
            throws IOException {
        String name = fieldDescriptor.name;
        ensureOpen();
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(longValue);
        return this;
    }

    @NonNull
    @Override
    public final ValueWriter addString(@Nullable String s) throws IOException {
        ensureOpen();
        jsonWriter.value(s);
        return this;
    }

    @NonNull
    @Override
    public final ValueWriter addBoolean(boolean value) throws IOException {
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Writes one value at the current position; inside an object the caller must have written the
     * name first, as writeField does.
     */
    @NonNull
    public final JsonObjectWriter writeValue(@Nullable Object value) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            // Boxed numbers are handled before any encoder lookup, so an encoder registered for
            // Integer or Long is never consulted here.
            jsonWriter.value((Number) value);
        } else {
            if (!value.getClass().isArray()) {
                // Elements are written in iteration order and each recurses through writeValue, so
                // nested lists and maps become nested arrays and objects.
                if (value instanceof Collection) {
                    jsonWriter.beginArray();
                    for (Object element : (Collection) value) {
                        writeValue(element);
                    }
                    jsonWriter.endArray();
                    return this;
                }
                if (value instanceof Map) {
                    jsonWriter.beginObject();
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                        Object key = entry.getKey();
                        // Keys must be Strings; the cast fails for any other key type and is
                        // rethrown as EncodingException naming the key and its class.
                        try {
                            writeField(entry.getValue(), (String) key);
                        } catch (ClassCastException e) {
                            throw new EncodingException(
                                    String.format(
                                            "Only String keys are currently supported in maps, got "
                                                    + "%s of type %s instead.",
                                            key, key.getClass()),
                                    e);
                        }
                    }
                    jsonWriter.endObject();
                    return this;
                }
                Class<?> cls = value.getClass();
                // Lookup is by exact class; an object encoder writes its fields through this
                // context, so its output is wrapped in braces here.
                Object objectEncoder = this.objectEncoders.get(cls);
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    ((ObjectEncoder) objectEncoder).encode(value, this);
                    jsonWriter.endObject();
                    return this;
                }
                Class<?> valueCls = value.getClass();
                // A value encoder writes a bare value such as a string or boolean, with no
                // surrounding object.
                Object valueEncoder = this.valueEncoders.get(valueCls);
                if (valueEncoder != null) {
                    ((ValueEncoder) valueEncoder).encode(value, this);
                    return this;
                }
                // An enum with no encoder is written as its name() string, e.g. a constant RED
                // becomes "RED".
                if (value instanceof Enum) {
                    String name = ((Enum) value).name();
                    ensureOpen();
                    jsonWriter.value(name);
                    return this;
                }
                // The fallback throws EncodingException naming the class it could not encode, so
                // control ends here.
                jsonWriter.beginObject();
                this.fallbackEncoder.encode(value, this);
                throw null;
            }

            // A byte[] becomes one Base64 string rather than an array; flag 2 is Base64.NO_WRAP,
            // so no line breaks are inserted.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                ensureOpen();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Other arrays become JSON arrays; primitive elements are written directly, while
            // Number[] and Object[] elements recurse so nulls and nested values are handled.
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int length = ints.length;
                int i = 0;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int length = longs.length;
                int i = 0;
                while (i < length) {
                    long element = longs[i];
                    ensureOpen();
                    jsonWriter.value(element);
                    i++;
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int length = doubles.length;
                int i = 0;
                while (i < length) {
                    // JsonWriter rejects NaN and infinite doubles unless it is lenient.
                    jsonWriter.value(doubles[i]);
                    i++;
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                int length = booleans.length;
                int i = 0;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int length = numbers.length;
                int i = 0;
                while (i < length) {
                    writeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) value;
                int length = objects.length;
                int i = 0;
                while (i < length) {
                    writeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Reached after a null or a Number has been written.
        return this;
    }

    /**
     * Writes a name/value pair; with skipNulls the name is emitted only for non-null values,
     * otherwise null is written explicitly after the name.
     */
    @NonNull
    public final JsonObjectWriter writeField(@Nullable Object value, @NonNull String fieldName)
            throws IOException {
        if (this.skipNulls) {
            if (value != null) {
                ensureOpen();
                this.jsonWriter.name(fieldName);
                writeValue(value);
            }
            return this;
        }
        ensureOpen();
        this.jsonWriter.name(fieldName);
        if (value == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        writeValue(value);
        return this;
    }

    /**
     * Throws IllegalStateException, not IOException, when open is false.
     */
    public final void ensureOpen() throws IOException {
        if (!this.open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context"
                            + " anymore.");
        }
    }
}
