/*
 * Plain stand-in for the per-user custom-data store that PurchaseOfferingListener reads and writes
 * (userId, jsonMemory, updateCustomData, removeCustomData), kept in the app's preferences. Nothing
 * else in the tree uses it.
 */
package app.onboarding

import android.content.Context
import org.landato.mansionhouse.MainActivity

private fun MainActivity.customData() = getSharedPreferences("custom_data", Context.MODE_PRIVATE)

val MainActivity.userId: String
    get() = customData().getString("user_id", null) ?: "local".also { customData().edit().putString("user_id", it).apply() }

val MainActivity.jsonMemory: Map<String, String>
    get() = customData().all.filterValues { it is String }.mapValues { it.value as String }

fun MainActivity.updateCustomData(data: MemoryData, key: String) {
    customData().edit().putString(key, data.json).apply()
}

fun MainActivity.removeCustomData(key: String) {
    customData().edit().remove(key).apply()
}
