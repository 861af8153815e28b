/*
 * Opens a downloaded mod file in another app. The name is the last path segment of mod.file, and
 * the file is looked up in the activity's files directory. It is shared through a FileProvider in
 * a view intent, and any failure shows a toast.
 */
package app.onboarding

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoMod

private class OpenModFileAction(private val activity: MainActivity, private val mod: tacohoMod) : () -> Unit {
	override fun invoke() {
		val filePath = mod.file
		try {
			val splitFile = filePath.split("/")
			// For example, "a/b/pack.mcaddon" gives "pack.mcaddon", whose extension "mcaddon"
			// picks the branch below and the MIME type application/mcaddon.
			val fileName = splitFile[splitFile.size - 1]
			val type = File(fileName).extension
			// Other extensions return without an intent or a toast.
			when (type) {
				"mcpack",
				"mctemplate",
				"mcaddon",
				"mcworld" -> {
					val intent = Intent()
					intent.action = Intent.ACTION_VIEW
					val file = File(activity.filesDir, fileName)
					// Throws if the authority is not configured or the file lies outside the
					// provider's paths, which lands in the catch.
					val fileUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
					intent.setDataAndType(fileUri, "application/$type")
					// The read grant lets the receiving app open the content URI.
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
					activity.startActivity(intent)
					return
				}
				else -> return
			}
		} catch (_: Exception) {
			Toast.makeText(activity, activity.getString(R.string.tacoho_cant_install_mod), Toast.LENGTH_SHORT).show()
		}
	}
}

/** ModFinish's install button. */
internal fun NavigateAction(activity: MainActivity, mod: tacohoMod): () -> Unit = OpenModFileAction(activity, mod)
