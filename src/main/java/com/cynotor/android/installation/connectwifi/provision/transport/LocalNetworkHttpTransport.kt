package com.cynotor.android.installation.connectwifi.provision.transport

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Posts provisioning requests over HTTP to a device on the local network, one at a time on a
 * single background thread, so replies arrive in the order the requests were sent. Connections
 * are left to the keep-alive pool and the device's session cookie is sent back, so the device
 * keeps the security session between requests.
 */
class LocalNetworkHttpTransport(
    private val hostAddress: String,
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
) : Transport {

    /** Set from the last Set-Cookie header and sent as Cookie on every later request. */
    @Volatile
    private var sessionCookie: String? = null

    override fun send(path: String, data: ByteArray, listener: ResponseListener) {
        executorService.submit { postAndNotify(path, data, listener) }
    }

    override fun sendSessionData(data: ByteArray, listener: ResponseListener) {
        send(SESSION_PATH, data, listener)
    }

    private fun postAndNotify(path: String, data: ByteArray, listener: ResponseListener) {
        try {
            listener.onSuccess(post(path, data))
        } catch (e: Exception) {
            listener.onFailure(e)
        }
    }

    private fun post(path: String, data: ByteArray): ByteArray {
        val connection = URL("http://$hostAddress/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.connectTimeout = Transport.API_TIMEOUT_MILLIS.toInt()
        connection.readTimeout = Transport.API_TIMEOUT_MILLIS.toInt()
        connection.setRequestProperty("Accept", "text/plain")
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        sessionCookie?.let { connection.setRequestProperty("Cookie", it) }
        connection.outputStream.use { it.write(data) }
        val code = connection.responseCode
        connection.getHeaderField("Set-Cookie")?.let { sessionCookie = it.substringBefore(';') }
        if (code != HttpURLConnection.HTTP_OK) {
            connection.errorStream?.close()
            throw RuntimeException("Provisioning request to $path failed with HTTP $code")
        }
        return connection.inputStream.use { it.readBytes() }
    }

    companion object {
        const val SESSION_PATH: String = "prov-session"
    }
}
