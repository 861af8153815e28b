/*
 * Tests how JsonValueParsers reads a field named "size". A literal value is preferred over an
 * expression under "$size", then a fallback result, then ParseResult.Default. A missing required
 * field or a bad value throws, while a failure in an optional field is logged and skipped. Errors
 * that do not throw go to the ParsingLogger, which here collects them in logged. readColors is
 * checked with a converter, an item check and a list validator.
 */
package json.parsing

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import parsing.ParsingContext
import parsing.ParsingError
import parsing.ParsingException
import parsing.ParsingLogger
import results.ParseResult

class JsonValueParsersTest {
    private val logged = ArrayList<ParsingException>()
    private val logger = ParsingLogger { logged.add(it as ParsingException) }

    /**
     * Reads "size" with the identity converter. The dynamic flag decides whether a missing field
     * yields Default or throws.
     */
    private fun field(json: String, dynamic: Boolean, fallback: ParseResult<Any>? = null) =
        JsonValueParsers.readField(JSONObject(json), "size", dynamic, fallback, IdentityFunction(), logger)

    @Test
    fun fieldIsValueThenReferenceThenFallbackThenPlaceholder() {
        // When both keys are present, the literal 4 is taken. With only "$size", the expression
        // "s" comes back even when dynamic is false.
        assertEquals(4, (field("""{"size":4,"${'$'}size":"s"}""", true) as ParseResult.Value<*>).value)
        assertEquals("s", (field("""{"${'$'}size":"s"}""", false) as ParseResult.Expression<*>).expression)
        val fromFallback = field("{}", true, ParseResult.Value<Any>(7, false)) as ParseResult.Value<*>
        // The fallback's value 7 comes back with mayBeDynamic set to true, even though it was
        // built with false.
        assertEquals(listOf(7, true), listOf(fromFallback.value, fromFallback.mayBeDynamic))
        assertSame(ParseResult.Default.INSTANCE, field("{}", true))
    }

    @Test
    fun missingStaticFieldAndBadValuesThrow() {
        // With dynamic off, an empty object is an error, not a Default.
        assertEquals(ParsingError.MISSING_VALUE, assertThrows(ParsingException::class.java) { field("{}", false) }.error)
        val typed: (ParsingContext, JSONObject) -> Any = { _, o -> o.getInt("w") }
        val bad = assertThrows(ParsingException::class.java) {
            // The object reader fails because "w" is a string. Since the literal comes before
            // "$size", its failure throws INVALID_VALUE even though an expression is present.
            JsonValueParsers.readObjectField(JSONObject("""{"size":{"w":"x"},"${'$'}size":"s"}"""), "size", true, null, typed, logger, ParsingContext(logger))
        }
        assertEquals(ParsingError.INVALID_VALUE, bad.error)
    }

    @Test
    fun optionalObjectReaderFailureIsLoggedAndSkipped() {
        val reader: (ParsingContext, JSONObject) -> Any? = { _, _ -> null }
        // A reader that returns null for an optional field gives Empty and logs one INVALID_VALUE,
        // without throwing.
        val result = JsonValueParsers.readOptionalObjectField(JSONObject("""{"size":{}}"""), "size", false, null, reader, logger, ParsingContext(logger))
        assertSame(ParseResult.Empty.INSTANCE, result)
        assertEquals(ParsingError.INVALID_VALUE, logged.single().error)
    }

    @Test
    fun colorListKeepsConvertedEntriesAndExpressions() {
        val schema = ColorSchema { (it as String).removePrefix("#").toLong(16).toInt() }
        val options = ColorOptions { it is Int }
        val list = ListValidator<Any> { it.size >= 2 }
        val result = JsonValueParsers.readColors(JSONObject("""{"colors":["#ff0000","@{accent}","red"]}"""), null, schema, list, logger, ParsingContext(logger), options)
        val values = ((result as ParseResult.Value<*>).value as expressions.ColorValue).values
        // "#ff0000" converts to 0xff0000, and "@{accent}" stays as an expression. "red" fails the
        // hex conversion and is dropped with one logged INVALID_VALUE. That leaves two entries,
        // which meets the list validator's minimum of two.
        assertEquals(listOf<Any>(0xff0000, "@{accent}"), values.map { it.value })
        assertEquals(ParsingError.INVALID_VALUE, logged.single().error)
    }
}
