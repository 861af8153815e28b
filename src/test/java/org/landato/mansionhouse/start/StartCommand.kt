package org.landato.mansionhouse.start

import org.junit.runner.JUnitCore
import stubserver.LocalServer
import kotlin.system.exitProcess

/**
 * The start command (README): runs the app as its host does, under Robolectric, with the local
 * stand-in server, and writes a PNG of the screen into the folder given as the first argument.
 */
object StartCommand {
    @JvmStatic
    fun main(args: Array<String>) {
        // JUnit builds StartRun itself, so the output folder is passed as a system property;
        // target/screens is used when no argument is given.
        System.setProperty(StartRun.OUT_DIR, args.firstOrNull() ?: "target/screens")
        // The local server has to be up before the run, because the app calls it on start.
        LocalServer.ensureStarted()
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Exit code 0 only when the run passed; exiting also ends the JVM despite any threads left
        // running.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
