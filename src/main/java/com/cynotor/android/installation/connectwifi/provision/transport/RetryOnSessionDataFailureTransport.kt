/*
 * Wraps another Transport so that plain sends turn thrown exceptions into listener failures, while
 * session data is resent after each failure or null response, up to MAX_RETRIES times with a fixed
 * pause between attempts.
 */
package com.cynotor.android.installation.connectwifi.provision.transport

import com.cynotor.android.utils.Snitcher

class RetryOnSessionDataFailureTransport(private val decorated: Transport) : Transport {

    /**
     * Counts resends across every sendSessionData call on this instance; nothing here resets it,
     * so later sessions share what is left of the limit.
     */
    private var retries = 0

    override fun send(path: String, data: ByteArray, listener: ResponseListener) {
        try {
            decorated.send(path, data, listener)
        } catch (e: Exception) {
            Snitcher.getInstance().logException(e)
            listener.onFailure(e)
        }
    }

    override fun sendSessionData(data: ByteArray, listener: ResponseListener) {
        // Resends the session data until a response arrives or MAX_RETRIES is reached
        val retryListener = object : ResponseListener {
            override fun onFailure(e: Exception) {
                retry(e)
            }

            override fun onSuccess(returnData: ByteArray?) {
                // A null payload counts as a failed attempt and retries with no exception.
                returnData?.also {
                    listener.onSuccess(it)
                } ?: retry()
            }

            fun retry(e: Exception? = null) {
                if (retries == MAX_RETRIES) {
                    Snitcher.getInstance().logError(
                        "EspressifTransport",
                        "Couldn't establish a session with the line X device after $MAX_RETRIES retries",
                        e
                    )
                    // With no exception, as after a null response, a RuntimeException is sent
                    // instead.
                    listener.onFailure(e ?: RuntimeException("max retries reached ${this::class}"))
                    return
                }

                // The sleep blocks whichever thread delivered the callback for three seconds, and
                // the resend reuses this listener, so the shared count keeps rising.
                retries++
                Thread.sleep(DELAY_MILLIS)
                decorated.sendSessionData(data, this)
            }
        }
        decorated.sendSessionData(data, retryListener)
    }

    companion object {
        private const val MAX_RETRIES = 5
        private const val DELAY_MILLIS: Long = 3_000
    }
}
