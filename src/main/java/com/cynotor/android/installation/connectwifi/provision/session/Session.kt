/*
 * Runs the security 1 handshake over the transport's session path. Each step parses the device's
 * SecurityConfig reply and drives the key setup and device check in [Security1]. A single
 * established flag records success, and Provision.send reads it before sending any request. A
 * handshake must finish before provisioning requests go out, because the session key and its
 * cipher stream come from this exchange. Calling establish again clears the flag and starts over.
 */
package com.cynotor.android.installation.connectwifi.provision.session

import app.property.proto.ClientFinish
import app.property.proto.ClientHello
import app.property.proto.Envelope
import app.property.proto.MsgType
import app.property.proto.SecurityConfig
import app.property.proto.SecurityScheme
import com.cynotor.android.installation.connectwifi.provision.security.Security1
import com.cynotor.android.installation.connectwifi.provision.transport.ResponseListener
import com.cynotor.android.installation.connectwifi.provision.transport.Transport
import com.google.protobuf.ByteString

/**
 * The two-step security 1 handshake with a provisioning device: the client public key goes out,
 * the device public key and random come back, the encrypted device key goes out and the device
 * proves it holds the same session key. The outcome reaches [sessionListener].
 */
class Session(val transport: Transport, val security: Security1) {

    interface SessionListener {
        fun onSessionEstablished()

        fun onSessionFailed(e: Exception?)
    }

    var sessionListener: SessionListener? = null

    /**
     * Written inside transport callbacks, which may run on a background thread, and read by
     * callers of isEstablished on another thread, so the write has to be visible across threads.
     */
    @Volatile
    private var established = false

    fun isEstablished(): Boolean = established

    /**
     * Starts the handshake; a non-null [response] is taken as the device's answer to a first
     * command already sent.
     */
    fun establish(response: ByteArray?) {
        // Cleared first, so Provision.send refuses requests from here until the device has proved
        // it holds the new key.
        established = false
        // With a response passed in, Session_Command0 is skipped. The bytes must be a scheme 1
        // SecurityConfig that carries the device's server hello.
        if (response != null) {
            sendClientFinish(response)
            return
        }
        val hello = ClientHello.newBuilder()
            .setClientPubkey(ByteString.copyFrom(security.clientPublicKey))
            .build()
        val request = sessionData(Envelope.newBuilder().setMsg(MsgType.Session_Command0).setClientHello(hello).build())
        transport.sendSessionData(request, object : ResponseListener {
            override fun onSuccess(returnData: ByteArray?) {
                // A reply with no body cannot carry the device key and random, so it counts as a
                // failed handshake.
                if (returnData == null) {
                    fail(Exception("Empty session response"))
                } else {
                    sendClientFinish(returnData)
                }
            }

            override fun onFailure(e: Exception) = fail(e)
        })
    }

    private fun sendClientFinish(response0: ByteArray) {
        val verifyData = try {
            // Parse errors and errors from the key setup go to fail, and no Session_Command1 is
            // sent then.
            val serverHello = SecurityConfig.parseFrom(response0).getSec1().getServerHello()
            security.setupSessionKey(serverHello.getDevicePubkey().toByteArray(), serverHello.getDeviceRandom().toByteArray())
        } catch (e: Exception) {
            return fail(e)
        }
        val finish = ClientFinish.newBuilder().setClientVerifyData(ByteString.copyFrom(verifyData)).build()
        val request = sessionData(Envelope.newBuilder().setMsg(MsgType.Session_Command1).setClientFinish(finish).build())
        transport.sendSessionData(request, object : ResponseListener {
            override fun onSuccess(returnData: ByteArray?) {
                val verified = try {
                    // verifyDevice decrypts with the CTR stream that just encrypted the client
                    // verify data. It must therefore run once per handshake and before any
                    // Provision request, or the stream would be out of step. A null reply counts
                    // as not verified.
                    returnData != null && security.verifyDevice(
                        SecurityConfig.parseFrom(returnData).getSec1().getServerFinish().getDeviceVerifyData().toByteArray()
                    )
                } catch (e: Exception) {
                    return fail(e)
                }
                if (verified) {
                    // Set before the listener is told, so the listener may start sending
                    // provisioning requests right away.
                    established = true
                    sessionListener?.onSessionEstablished()
                } else {
                    fail(Exception("Device verification failed"))
                }
            }

            override fun onFailure(e: Exception) = fail(e)
        })
    }

    /**
     * Every handshake message goes out wrapped in a SecurityConfig marked as scheme 1.
     */
    private fun sessionData(sec1: Envelope): ByteArray =
        SecurityConfig.newBuilder().setSecVer(SecurityScheme.SecScheme1).setSec1(sec1).build().toByteArray()

    /**
     * established stays false on every failure path, because establish cleared it and only the
     * verified branch sets it.
     */
    private fun fail(e: Exception?) {
        sessionListener?.onSessionFailed(e)
    }
}
