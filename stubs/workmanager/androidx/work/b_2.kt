/* androidx.work.Data under its obfuscated name. */
package androidx.work

typealias b_2 = Data
