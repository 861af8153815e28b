package util

import app.tasks.AdLogger

/** Logs "tag: message". */
fun logTagged(level: Int, tag: String, message: String) = AdLogger.logFormatted(level, tag, message)

/** Logs the message appended to the tag. */
fun logAppended(level: Int, tag: String, message: String) = AdLogger.logDebug(level, tag, message)
