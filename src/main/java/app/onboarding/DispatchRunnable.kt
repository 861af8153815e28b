/*
 * Runs one job chosen by kind, reading inputs from four untyped fields that each branch casts;
 * only kind 0 has a branch, so other kinds return at once.
 */
package app.onboarding

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoMod

class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 downloads mod.file into filesDir on the calling thread and reports the result
            // on the Looper passed as third.
            0 -> {
                // These casts and the Looper cast below are outside the try, so a field of the
                // wrong type throws out of run() and nothing is posted.
                val activity = first as MainActivity
                val mod = second as tacohoMod
                val listener = fourth as ListenerTarget
                val url = mod.file

                val progressData = MultiActionLambda(0, third as Looper, listener)
                var isDownloaded = false

                // Собственно метод скачки
                try {
                    // The file name is the last segment after '/': a url ending in /skin.zip is
                    // saved as filesDir/skin.zip.
                    val sps: List<String> =
                        url.split("/")
                    val save =
                        sps[sps.size - 1]
                    val the_output =
                        activity.filesDir.absolutePath + File.separatorChar + save
                    val the_url = URL(url)
                    val conn = the_url.openConnection()
                    conn.connect()
                    val fileSize = conn.contentLength
                    BufferedInputStream(conn.getInputStream()).use { input ->
                    FileOutputStream(the_output).use { output ->
                    val data = ByteArray(1024)
                    var counter: Int = 0
                    var bytes: Int
                    var persent = 0
                    while ((input.read(data)).also { bytes = it } != -1) {
                        output.write(data, 0, bytes)
                        counter += bytes

                        // Long math keeps counter*100 from overflowing Int; 512 of 2048 bytes
                        // gives 25, and an unknown (non-positive) length leaves 0.
                        if (fileSize > 0) persent = ((counter.toLong() * 100) / fileSize).toInt()
                        progressData.invoke(persent)
                    }
                    }
                    }
                    // Set only after all chunks are written and both streams closed; any exception
                    // skips it, yet the result is still posted.
                    isDownloaded = true
                } catch (ignored: Exception) {

                }

                Handler(third as Looper).post(
                    DispatchTask(
                        0, activity, mod, listener, isDownloaded
                    )
                )
            }

        }
    }
}
