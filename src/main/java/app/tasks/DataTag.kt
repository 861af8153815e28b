/*
 * Holds the "Data" log tag, built once by Logger2.tagFor.
 */
package app.tasks

import app.tasks.Logger2 as Logger

object DataTag {
    @JvmField
    val TAG: String = Logger.tagFor("Data")
}
