/* Stand-in for DivKit's ParsingException with the JSON it failed on. */
package parsing

import core.JsonSource

class JsonParseFailure(
    val reason: ParsingError,
    message: String,
    val source: JsonSource? = null,
    val jsonSummary: String? = null,
) : ParsingException(reason, message, null)
