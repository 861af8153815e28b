/*
 * Holds the InputMerger log tag, built once by Logger2.tagFor.
 */
package app.tasks

@JvmField
val tag: String = Logger2.tagFor("InputMerger")
