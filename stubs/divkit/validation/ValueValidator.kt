/* Stand-in for DivKit's ValueValidator, under the name the code uses. */
package validation

interface ValueValidator {
    fun isValidValue(obj: Any): Boolean
}
