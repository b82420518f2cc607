package com.solsato.mystore.utils

import android.util.Base64
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * Reads the certificate chain a host serves, for certificate pinning.
 */
object CertificateUtil {

    /**
     * The public-key fingerprints of https://domain's certificates, keyed by algorithm ("SHA-256",
     * "SHA-1"), each as "sha256/..." or "sha1/..." in base64. Blocking: call it off the main
     * thread. The lists are empty when the host can't be reached.
     */
    fun getSHAKeysFromDomain(domain: String): Map<String, List<String>> {
        val certificates: Array<Certificate> = try {
            val connection = URL("https://$domain").openConnection() as HttpsURLConnection
            connection.connect()
            connection.serverCertificates.also { connection.disconnect() }
        } catch (e: IOException) {
            e.printStackTrace()
            emptyArray()
        }
        return listOf("SHA-256", "SHA-1").associateWith { algorithm ->
            certificates.map { certificate ->
                algorithm.lowercase().replace("-", "") + "/" + Base64.encodeToString(
                    MessageDigest.getInstance(algorithm).digest(certificate.publicKey.encoded), Base64.NO_WRAP
                )
            }
        }
    }
}
