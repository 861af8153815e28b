/* Stand-in for Compose foundation's internal pinned lazy item handle (obfuscated
   name K_2): pinned until released. */
package androidx.compose.foundation.lazy.layout

class K_2 {
    var pinned = true
        private set

    fun release() {
        pinned = false
    }
}
