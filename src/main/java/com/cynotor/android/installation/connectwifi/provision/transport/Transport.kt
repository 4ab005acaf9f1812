package com.cynotor.android.installation.connectwifi.provision.transport

/**
 * Carries provisioning requests to a device: session set-up data and plain requests on a path.
 */
interface Transport {

    fun send(path: String, data: ByteArray, listener: ResponseListener)

    fun sendSessionData(data: ByteArray, listener: ResponseListener)

    companion object {
        const val API_TIMEOUT_MILLIS: Long = 5_000
    }
}
