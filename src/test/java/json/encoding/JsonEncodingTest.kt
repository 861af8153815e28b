/*
 * Encodes values through JsonObjectWriter using the encoders held by a JsonEncoderConfig, and
 * checks the JSON text written. It covers registered object encoders for custom classes and the
 * built-in handling of maps, dates, booleans, lists, byte and int arrays and enums. It also covers
 * dropping null fields when ignoreNulls is on, and the errors for unknown types and non-string map
 * keys.
 */
package json.encoding

import encoders.EncodingException
import encoders.FieldDescriptor
import encoders.ObjectEncoder
import encoders.ObjectEncoderContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.BufferedWriter
import java.io.StringWriter
import java.util.Date

class JsonEncodingTest {
    enum class Shade { RED }
    class Point(val x: Long, val label: String?)

    /**
     * JUnit creates a new instance for each test method, so encoder registrations and ignoreNulls
     * do not carry over between tests.
     */
    private val config = JsonEncoderConfig()

    private fun encode(value: Any?): String {
        val out = StringWriter()
        val buffered = BufferedWriter(out)
        JsonObjectWriter(buffered, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
            .writeValue(value)
        /**
         * The BufferedWriter holds output until it is flushed; without the flush, the StringWriter
         * could be empty or incomplete.
         */
        buffered.flush()
        return out.toString()
    }

    @Test
    fun registeredAndDefaultEncodersWriteTheGraph() {
        config.registerEncoder(Point::class.java, object : ObjectEncoder {
            override fun encode(value: Any?, context: Any?) {
                (context as ObjectEncoderContext).addLong(FieldDescriptor.of("x"), (value as Point).x)
                    .add(FieldDescriptor.of("label"), value.label)
            }
        })
        val graph = linkedMapOf("p" to Point(3, null), "when" to Date(0), "ok" to true, "list" to listOf(1, "a"),
            "bytes" to byteArrayOf(1, 2, 3), "ints" to intArrayOf(4, 5), "shade" to Shade.RED)
        // Dates come out as UTC ISO-8601 with milliseconds, and byte arrays as Base64 ("AQID" for
        // 1, 2, 3). Int arrays become JSON arrays and enums are written by name. The null label is
        // still written because nulls are kept by default.
        assertEquals("""{"p":{"x":3,"label":null},"when":"1970-01-01T00:00:00.000Z","ok":true,"list":[1,"a"],""" +
            """"bytes":"AQID","ints":[4,5],"shade":"RED"}""", encode(graph))
    }

    @Test
    fun ignoredNullsAreDropped() {
        config.ignoreNulls = true
        // With ignoreNulls on, the "b" entry is left out rather than written as null.
        assertEquals("""{"a":1}""", encode(linkedMapOf("a" to 1, "b" to null)))
    }

    @Test
    fun unknownTypesAndNonStringKeysFail() {
        assertTrue(assertThrows(EncodingException::class.java) { encode(Any()) }.message!!.startsWith("Couldn't find encoder for type java.lang.Object"))
        // Map keys must be strings: a map with Int keys fails before any entry is written.
        assertTrue(assertThrows(EncodingException::class.java) { encode(mapOf(1 to 2)) }.message!!.startsWith("Only String keys"))
    }
}
