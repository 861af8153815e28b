package cache

import android.content.Context
import org.landato.mansionhouse.tacohomodel.tacohoData
import utils.JsonUtils

/**
 * The server config for this process: set when it is loaded, else read from the JSON stored under
 * "tacoho_DATA".
 */
object TacohoCache {
    var data: tacohoData? = null

    /** The config, read from storage when it is not loaded yet; there must be one stored. */
    fun get(context: Context): tacohoData {
        // Read from storage at most until it succeeds. After that the cached object is returned
        // even if storage changes.
        if (data == null) {
            val prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
            data = JsonUtils.fromJson(prefs.getString("tacoho_DATA", ""), tacohoData::class.java)
        }
        // Throws when nothing could be read, matching the rule that a config must be stored.
        return data!!
    }
}
