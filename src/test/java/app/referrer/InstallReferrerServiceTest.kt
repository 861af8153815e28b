/*
 * Checks that InstallReferrerService.Stub.Proxy2 sends a request Bundle across a Binder and reads
 * the referrer Bundle from the reply. The local Binder acting as the service must read the parcel
 * in the order the proxy writes it, and write its reply in the order the proxy reads it back.
 */
package app.referrer

import android.app.Application
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReferrerServiceTest {
    private val descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"

    /** A service binder that answers call 1 with the referrer for the package it is asked about. */
    private val service = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // The transaction is rejected unless the proxy wrote this interface token first.
            data.enforceInterface(descriptor)
            // An int of 0 means no Bundle follows; any other value means the Bundle comes next in
            // the parcel.
            val request = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null
            reply!!.writeNoException()
            // The same nonzero-flag convention as the request, placed before the reply Bundle.
            reply.writeInt(1)
            Bundle().apply { putString("install_referrer", "utm_source=" + request?.getString("package_name")) }
                .writeToParcel(reply, 0)
            return code == 1
        }
    }

    @Test
    fun proxyAsksTheServiceForTheReferrer() {
        val answer = InstallReferrerService.Stub.Proxy2(service)
            .getInstallReferrer(Bundle().apply { putString("package_name", "org.example") })
        // The reply echoes the package name, which shows that the request Bundle reached the
        // binder intact.
        assertEquals("utm_source=org.example", answer.getString("install_referrer"))
    }
}
