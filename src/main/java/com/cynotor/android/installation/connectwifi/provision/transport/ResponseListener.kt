package com.cynotor.android.installation.connectwifi.provision.transport

/**
 * Receives the outcome of one request sent through a [Transport].
 */
interface ResponseListener {
    fun onSuccess(returnData: ByteArray?)
    fun onFailure(e: Exception)
}
