/* Stand-in for DivKit's holder of a lazily given result. */
package holder

class ResultHolder {
    @Volatile
    var result: Any? = null
}
