/*
 * Sends a minimal HTTP/1.1 POST over a new TCP socket for each request, runs each send on the
 * given executor and reports the result to a ResponseListener. post writes the request through
 * writeRequest, scans the header lines for status, cookie and length, then reads the body only
 * when the status contains 200. A cookie from any response is kept in sessionCookie and sent with
 * later requests. Errors inside post are logged and yield null, so listeners get onSuccess(null)
 * rather than onFailure for network faults.
 */
package com.cynotor.android.installation.connectwifi.provision.transport

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.logThrowable
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ExecutorService

class TCPSocketTransport(private val executorService: ExecutorService,
                         private val sessionPath: String,
                         private val host: String,
                         private val port: Int,
                         private val timeoutMillis: Int = Transport.API_TIMEOUT_MILLIS.toInt()
) : Transport {

    /**
     * Holds the last Set-Cookie value seen; it is written on executor threads and read by
     * writeRequest.
     */
    private var sessionCookie: String? = null
    private val logger: Snitcher

    init {
        logger = Snitcher.getInstance()
    }

    override fun send(path: String, data: ByteArray, listener: ResponseListener) {
        executorService.submit { postAndNotify(path, data, listener) }
    }

    override fun sendSessionData(data: ByteArray, listener: ResponseListener) {
        executorService.submit { postSessionAndNotify(data, listener) }
    }

    private fun postAndNotify(path: String, data: ByteArray, listener: ResponseListener) {
        try {
            listener.onSuccess(post(host, path, data))
        } catch (e: Exception) {
            listener.onFailure(e)
        }
    }

    private fun postSessionAndNotify(data: ByteArray, listener: ResponseListener) {
        try {
            listener.onSuccess(post(host, sessionPath, data))
        } catch (e: Exception) {
            listener.onFailure(e)
        }
    }

    @Throws(IOException::class)
    fun post(host: String, path: String, data: ByteArray): ByteArray? {
        logger.info("EspressifTransport", "Sending POST request $path")

        val socket = Socket()
        var response: ByteArray? = null
        try {
            socket.connect(InetSocketAddress(host, port), timeoutMillis)
            socket.soTimeout = timeoutMillis

            val reader =
                BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8))
            val writer =
                BufferedWriter(OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8))
            writer.writeRequest(path, host, data)
            var side = false
            var len = 0
            var line: String? = reader.readLine()
            // Headers end at the first empty line, which is the blank CRLF line before the body,
            // or at the end of the stream.
            while (line != null && line.isNotEmpty()) {
                when {
                    line.startsWith("HTTP") -> side = line.hasStatus200()
                    line.startsWith("Set-Cookie") -> sessionCookie = line.substringAfter(":").trim()
                    // toInt throws on a malformed length, which lands in the catch and returns
                    // null.
                    line.startsWith("Content-Length") -> len = line.substringAfter(":").trim().toInt()
                }
                line = reader.readLine()
            }

            // A missing or zero Content-Length throws IllegalArgumentException here, and the catch
            // below turns it into a null result.
            require(len > 0)
            if (side) {
                val responseChars = CharArray(len)
                reader.read(responseChars)
                // Each decoded char is narrowed to its low eight bits, e.g. 'A' (65) becomes byte
                // 65.
                response = responseChars.map { it.code.toByte() }.toByteArray()
            }
        } catch (e: Exception) {
            logger.logError("EspressifTransport", "Error when sending POST request to Espressif device", e)
            e.logThrowable()
        } finally {
            socket.close()
        }
        return response
    }

    /**
     * Writes the request line, the headers and a blank line in CRLF form, then the body; the
     * Cookie header is added only after a Set-Cookie has been seen.
     */
    fun BufferedWriter.writeRequest(path: String, host: String, data: ByteArray) {
        this.write("POST /$path HTTP/1.1\r\n")
        this.write("Host: $host\r\n")
        this.write("Accept: text/plain\r\n")
        this.write("Content-Type: application/x-www-form-urlencoded\r\n")
        sessionCookie?.also { this.write("Cookie: $it\r\n") }
        this.write("Content-Length: ${data.size}\r\n")
        this.write("\r\n")
        this.write(String(data))
        this.flush()
    }
}

/**
 * Matches 200 anywhere in the line, e.g. "HTTP/1.1 200 OK" gives true and "HTTP/1.1 404" gives
 * false.
 */
private fun String.hasStatus200(): Boolean {
    return this.contains("200")
}
