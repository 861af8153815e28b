package model

/**
 * A value that can write itself as JSON.
 */
interface JsonConvertible {
    /**
     * The return type is Any?, so the result may be null or any JSON value, not only an object.
     */
    fun toJson(): Any?
}
