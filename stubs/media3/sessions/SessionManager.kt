/* Stand-in for media3's DefaultDrmSessionManager with its PreacquiredSessionReference: hands out DRM
   sessions for a format while it is prepared (activeCount > 0) and tracks the references that hold one. */
package sessions

import android.os.Looper
import androidx.media3.common.c_2

open class SessionManager {
    @JvmField
    var activeCount = 0
    @JvmField
    var looper: Looper? = null
    @JvmField
    val references = LinkedHashSet<Reference>()

    /** A DRM session for the format, opened on the playback looper. */
    class Session(val format: c_2, val looper: Looper)

    /**
     * Nothing checks the prepared state here; media3 throws unless the manager is prepared.
     */
    open fun acquire(looper: Looper, dispatcher: Any?, format: c_2, forPreacquire: Boolean): Session = Session(format, looper)

    class Reference(@JvmField val manager: SessionManager, @JvmField val dispatcher: Any?) {
        @JvmField
        var released = false
        @JvmField
        var session: Session? = null
    }
}
