package com.cynotor.android.installation.connectwifi.provision.security

/**
 * Encrypts requests to and decrypts responses from a provisioning device once a session has been
 * established.
 */
interface Security {
    fun encrypt(data: ByteArray): ByteArray

    fun decrypt(data: ByteArray): ByteArray
}
