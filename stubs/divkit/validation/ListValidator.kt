/* Stand-in for DivKit's ListValidator, under the name the code uses. */
package validation

interface ListValidator {
    fun isValid(intList: List<*>): Boolean
}
