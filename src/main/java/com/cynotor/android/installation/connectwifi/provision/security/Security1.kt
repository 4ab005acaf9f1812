package com.cynotor.android.installation.connectwifi.provision.security

import com.google.crypto.tink.subtle.X25519
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Security scheme 1 of the device's provisioning protocol: an X25519 key exchange whose shared
 * secret is XOR-ed with the SHA-256 of the proof of possession, then AES-256 in CTR mode with the
 * device random as IV. One cipher stream serves both directions, so requests and responses must
 * be processed in the order they are exchanged.
 */
class Security1(proofOfPossession: String?) : Security {

    private val privateKey: ByteArray = X25519.generatePrivateKey()
    private val popHash: ByteArray? = proofOfPossession
        ?.takeIf { it.isNotEmpty() }
        ?.let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray(Charsets.UTF_8)) }
    private var cipher: Cipher? = null

    /** Sent to the device in the first session command. */
    val clientPublicKey: ByteArray = X25519.publicFromPrivate(privateKey)

    /**
     * Derives the session key from the device's first response and returns the client verify data
     * of the second session command: the device public key, encrypted.
     */
    fun setupSessionKey(devicePublicKey: ByteArray, deviceRandom: ByteArray): ByteArray {
        val sharedKey = X25519.computeSharedSecret(privateKey, devicePublicKey)
        popHash?.let { hash ->
            for (i in sharedKey.indices) {
                sharedKey[i] = (sharedKey[i].toInt() xor hash[i].toInt()).toByte()
            }
        }
        cipher = Cipher.getInstance("AES/CTR/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(sharedKey, "AES"), IvParameterSpec(deviceRandom))
        }
        return encrypt(devicePublicKey)
    }

    /** True when the device verify data decrypts to this client's public key. */
    fun verifyDevice(deviceVerifyData: ByteArray): Boolean =
        decrypt(deviceVerifyData).contentEquals(clientPublicKey)

    override fun encrypt(data: ByteArray): ByteArray =
        checkNotNull(cipher) { "Session key not set up" }.update(data) ?: ByteArray(0)

    override fun decrypt(data: ByteArray): ByteArray = encrypt(data)
}
