/* Gson's ObjectConstructor under the name the code uses. */
package reflect

typealias ObjectConstructor = com.google.gson.internal.ObjectConstructor<Any>
