/*
 * Plain stand-in for an entry of the custom-data store that PurchaseOfferingListener writes: its JSON.
 */
package app.onboarding

class MemoryData(val json: String) {
    companion object {
        fun custom(json: String) = MemoryData(json)
    }
}
