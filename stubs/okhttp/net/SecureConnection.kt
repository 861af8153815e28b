/* Stand-in for OkHttp's internal RealConnection as the code reads it: the TLS handshake, null on plain
   connections. */
package net

import java.security.cert.Certificate

class SecureConnection(@JvmField val handshake: Handshake?) {
    class Handshake(private val peerCertificates: List<Certificate>) {
        fun peerCertificates(): List<Certificate> = peerCertificates
    }
}
