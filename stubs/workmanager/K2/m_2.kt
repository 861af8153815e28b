/* Stand-in for androidx.work.impl.utils.NetworkRequestCompat under its obfuscated name; a is the wrapped NetworkRequest. */
package K2

class m_2(@JvmField val a: Any?)
