package com.cynotor.android.installation.connectwifi.provision

import app.property.proto.CommandType
import app.property.proto.DeviceMessage
import app.property.proto.EmptyMessage2
import app.property.proto.ErrorCode
import app.property.proto.SetConfigCommand
import app.property.proto.StaStateCode
import app.property.proto.StatusCode
import com.cynotor.android.installation.connectwifi.provision.session.Session
import com.cynotor.android.installation.connectwifi.provision.transport.ResponseListener
import com.google.protobuf.ByteString

/**
 * Hands Wi-Fi credentials to a device over an established [Session]: the configuration is sent,
 * applied, and the device's station state is polled until it stops connecting. Every request is
 * encrypted with the session's security and sent only after the previous reply has been read, so
 * the cipher stream stays in order. The outcome of applying reaches [provisioningListener].
 */
class Provision(private val session: Session) {

    interface ProvisioningListener {
        fun OnWifiConnectionStatusUpdated(newStatus: StaStateCode, failedReason: ErrorCode, e: Exception?)

        fun OnProvisioningFailed(e: Exception)

        fun OnApplyConfigurationsSucceeded()

        fun OnApplyConfigurationsFailed()
    }

    var provisioningListener: ProvisioningListener? = null

    /**
     * Sends the SSID and passphrase; [onComplete] gets the device's status, or null and the cause
     * when the request could not be made or read.
     */
    fun configureWifi(ssid: String, passphrase: String?, onComplete: (StatusCode?, Exception?) -> Unit) {
        val config = SetConfigCommand.newBuilder()
            .setSsid(ByteString.copyFromUtf8(ssid))
            .setPassphrase(ByteString.copyFromUtf8(passphrase.orEmpty()))
            .build()
        val request = DeviceMessage.newBuilder()
            .setMsg(CommandType.TypeCmdSetConfig)
            .setCmdSetConfig(config)
            .build()
        send(request, { onComplete(it.respSetConfig.status, null) }, { onComplete(null, it) })
    }

    /**
     * Asks the device to join the configured network. Success is followed by polling the
     * connection state; a refused apply or a failed request is reported to [provisioningListener].
     */
    fun applyConfigurations(onComplete: ((StatusCode?, Exception?) -> Unit)?) {
        val request = DeviceMessage.newBuilder()
            .setMsg(CommandType.TypeCmdApplyConfig)
            .setCmdApplyConfig(EmptyMessage2.defaultInstance())
            .build()
        send(request, { response ->
            val status = response.respApplyConfig.status
            onComplete?.invoke(status, null)
            if (status == StatusCode.Success) {
                provisioningListener?.OnApplyConfigurationsSucceeded()
                pollWifiConnectionStatus()
            } else {
                provisioningListener?.OnApplyConfigurationsFailed()
            }
        }, { e ->
            onComplete?.invoke(null, e)
            provisioningListener?.OnProvisioningFailed(e)
        })
    }

    private fun pollWifiConnectionStatus() {
        val request = DeviceMessage.newBuilder()
            .setMsg(CommandType.TypeCmdGetStatus)
            .setCmdGetStatus(EmptyMessage2.defaultInstance())
            .build()
        send(request, { response ->
            val state = response.respGetStatus
            if (state.staState == StaStateCode.Connecting) {
                Thread.sleep(POLL_INTERVAL_MILLIS)
                pollWifiConnectionStatus()
            } else {
                provisioningListener?.OnWifiConnectionStatusUpdated(state.staState, state.failReason, null)
            }
        }, { e ->
            provisioningListener?.OnWifiConnectionStatusUpdated(StaStateCode.Disconnected, ErrorCode.UNRECOGNIZED, e)
        })
    }

    private fun send(request: DeviceMessage, onReply: (DeviceMessage) -> Unit, onError: (Exception) -> Unit) {
        if (!session.isEstablished()) {
            onError(IllegalStateException("Provisioning session is not established"))
            return
        }
        val data = try {
            session.security.encrypt(request.toByteArray())
        } catch (e: Exception) {
            return onError(e)
        }
        session.transport.send(CONFIG_PATH, data, object : ResponseListener {
            override fun onSuccess(returnData: ByteArray?) {
                val response = try {
                    DeviceMessage.parseFrom(session.security.decrypt(returnData ?: ByteArray(0)))
                } catch (e: Exception) {
                    return onError(e)
                }
                onReply(response)
            }

            override fun onFailure(e: Exception) = onError(e)
        })
    }

    companion object {
        const val CONFIG_PATH: String = "prov-config"
        private const val POLL_INTERVAL_MILLIS: Long = 5_000
    }
}
