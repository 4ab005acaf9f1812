/*
 * Asks a device for the Wi-Fi networks it can see, over a local HTTP link, and hands the decoded
 * list back to the caller. scanWithProofOfPossession opens a secured session. Once the session is
 * established, each step sends one encrypted request and starts the next step only from the
 * success callback of the one before: scan start, then scan status, then scan results. The same
 * transport and security objects are threaded through every step, so every request is encrypted
 * and every reply decrypted with the keys of that one session. Results reach resultsHandler and
 * session or status failures reach lostConnectionHandler.
 */
package com.cynotor.installation.domain.usecase

import com.google.protobuf.InvalidProtocolBufferException
import com.cynotor.android.installation.connectwifi.provision.security.Security
import com.cynotor.android.installation.connectwifi.provision.security.Security1
import com.cynotor.android.installation.connectwifi.provision.session.Session
import com.cynotor.android.installation.connectwifi.provision.transport.LocalNetworkHttpTransport
import com.cynotor.android.installation.connectwifi.provision.transport.ResponseListener
import com.cynotor.android.installation.connectwifi.provision.transport.Transport
import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.domain.model.WiFiNetwork
import app.property.proto.AccessPoint
import app.property.proto.ScanCommandType as CommandType
import app.property.proto.EmptyMessage
import app.property.proto.PropertyRange
import app.property.proto.SecurityType
import app.property.proto.SessionMessage
import app.property.proto.SubscribeConfig

private const val TAG = "ScanWifiFromDevice"

/**
 * Endpoint name used for all three scan requests; the device tells them apart only by the type
 * field inside each SessionMessage.
 */
private const val HANDLER_PROV_SCAN = "prov-scan"

/**
 * Passed unchanged as the period of the scan-start SubscribeConfig.
 */
private const val SCAN_PERIOD_IN_MS = 120

class ScanWifiNetworksFromWifiDeviceUseCase {
    /**
     * Every log line from this class is written both to file and to the remote sink.
     */
    private val logger = Snitcher.builder().toFile().toRemote()

    /**
     * Returns right away; outcomes arrive later through the two callbacks. proofOfPossession goes
     * to Security1, which the session uses during establishment and which encrypts all later scan
     * traffic.
     */
    fun scanWithProofOfPossession(
        proofOfPossession: String,
        resultsHandler: (List<WiFiNetwork>) -> Unit,
        lostConnectionHandler: (Exception) -> kotlin.Unit
    ) {
        logger.info(TAG, "---- invoke")
        val hostname = "192.168.1.1:80"
        val transport: Transport = LocalNetworkHttpTransport(hostname)
        val security = Security1(proofOfPossession)

        val session = Session(transport, security)
        // The listener is assigned before establish is called, so both outcomes of the handshake
        // can reach it.
        session.sessionListener = object : Session.SessionListener {
            override fun onSessionEstablished() {
                try {
                    // startWifiScan catches errors inside its own try block, so this catch sees
                    // mainly errors raised before that block.
                    startWifiScan(transport, security, resultsHandler, lostConnectionHandler)
                } catch (e: Exception) {
                    logger.logError(TAG, "failed to start wifi scan", e)
                    lostConnectionHandler(e)

                }
            }

            override fun onSessionFailed(e: Exception?) {
                logger.logError(TAG, "session establish failed", e)
                // The session may report a null cause; a generic exception replaces it so
                // lostConnectionHandler always gets a non-null value.
                lostConnectionHandler(e ?: Exception("Session establish failed"))

            }
        }
        session.establish(null)
    }

    /**
     * First request of the chain. The security object must already hold the session keys from the
     * handshake in scanWithProofOfPossession, or the device cannot read the packet.
     */
    fun startWifiScan(
        transport: Transport,
        security: Security,
        resultsHandler: (List<WiFiNetwork>) -> Unit,
        lostConnectionHandler: (Exception) -> Unit
    ) {
        logger.info(TAG, "---- startWifiScan")
        val subscribeCfg: SubscribeConfig = SubscribeConfig.newBuilder()
            .setPassive(true)
            .setBlocking(false)
            .setGroupChannels(0)
            .setPeriodMs(SCAN_PERIOD_IN_MS)
            .build()

        val commandType: CommandType = CommandType.TypeCmdScanStart
        val message = SessionMessage.newBuilder()
            .setType(commandType)
            .setScanStart(subscribeCfg)
            .build()
        val packet: ByteArray

        try {
            packet = security.encrypt(message.toByteArray())
            logger.info(TAG, "sending config data -> msg: ${commandType.name}")
            transport.send(HANDLER_PROV_SCAN, packet, object : ResponseListener {
                override fun onSuccess(returnData: ByteArray?) {
                    // The status query is sent after processStartScan returns. processStartScan
                    // catches parse errors itself, so a bad scan-start reply still leads on to the
                    // status query.
                    processStartScan(returnData, security)
                    getWifiScanStatus(transport, security, resultsHandler, lostConnectionHandler)
                }

                override fun onFailure(e: Exception) {
                    logger.logError(TAG, "failed to send config data", e)
                }
            })
        } catch (e: Exception) {
            logger.logError(TAG, "failed to start wifi scan", e)
        }
    }

    /**
     * Encryption here sits outside any try block, so an exception from it is thrown into the
     * caller, which is the success callback in startWifiScan.
     */
    fun getWifiScanStatus(
        transport: Transport,
        security: Security,
        resultsHandler: (List<WiFiNetwork>) -> Unit,
        lostConnectionHandler: (Exception) -> Unit
    ) {
        logger.info(TAG, "---- getWifiScanStatus")
        val req = EmptyMessage.newBuilder().build()
        val commandType: CommandType = CommandType.TypeCmdScanStatus
        val message = SessionMessage.newBuilder()
            .setType(commandType)
            .setScanStatus(req)
            .build()
        // The plaintext is the serialized SessionMessage of type TypeCmdScanStatus with an empty
        // payload.
        val packet: ByteArray = security.encrypt(message.toByteArray())
        logger.info(TAG, "sending config data -> msg: ${commandType.name}")

        transport.send(HANDLER_PROV_SCAN, packet, object : ResponseListener {
            override fun onSuccess(returnData: ByteArray?) {
                processGetWifiStatus(
                    returnData,
                    security,
                    transport,
                    resultsHandler,
                    lostConnectionHandler
                )
            }

            override fun onFailure(e: Exception) {
                val exception = e ?: Exception("Failed to get wifi status")
                logger.logError(TAG, "failed to get wifi status", exception)
                lostConnectionHandler(exception)
            }
        })
    }

    /**
     * A null reply is decrypted as an empty byte array. A parse failure is only logged and does
     * not stop the chain.
     */
    fun processStartScan(responseData: ByteArray?, security: Security) {
        logger.info(TAG, "---- processStartScan")
        val decryptedData: ByteArray = security.decrypt(responseData ?: ByteArray(0))
        try {
            SessionMessage.parseFrom(decryptedData)
        } catch (e: InvalidProtocolBufferException) {
            logger.logError(TAG, "failed to parse decrypted scan payload", e)
        }
    }

    /**
     * Reads the status reply once. If scanFinished is true it requests exactly resultCount
     * entries; for example, resultCount 5 leads to getWiFiScanList(5, ...). If it is false, only a
     * log line is written and the chain ends there.
     */
    fun processGetWifiStatus(
        responseData: ByteArray?,
        security: Security,
        transport: Transport,
        resultsHandler: (List<WiFiNetwork>) -> Unit,
        lostConnectionHandler: (Exception) -> kotlin.Unit
    ) {
        logger.info(TAG, "---- processGetWifiStatus")
        val decryptedData: ByteArray = security.decrypt(responseData ?: ByteArray(0))
        try {
            val response = SessionMessage.parseFrom(decryptedData)
            logger.info(TAG, "got wifi status -> scan finished? ${response.statusResponse.scanFinished}")

            val statusResponse = response.statusResponse
            if (statusResponse.scanFinished) {
                getWiFiScanList(statusResponse.resultCount, security, transport, resultsHandler)
            } else {
                logger.info(TAG, "Scan was not able to finish")
            }

        } catch (e: InvalidProtocolBufferException) {
            logger.logError(TAG, "failed to process the get wifi status", e)
            // Only a protobuf parse failure reaches the handler here; a decrypt error thrown above
            // the try block goes out to the transport callback.
            lostConnectionHandler(e)
        }
    }

    /**
     * Final request of the chain. resultsHandler is called at most once, from processGetSSIDs.
     */
    fun getWiFiScanList(
        count: Int,
        security: Security,
        transport: Transport,
        resultsHandler: (List<WiFiNetwork>) -> Unit
    ) {
        logger.info(TAG, "---- getWiFiScanList, count:$count")
        // Asks for all results in one range, starting at index 0 and with count entries; a count
        // of 0 asks for none.
        val req = PropertyRange.newBuilder()
            .setStartIndex(0)
            .setCount(count)
            .build()

        val commandType: CommandType = CommandType.TypeCmdScanResult
        val message = SessionMessage.newBuilder()
            .setType(commandType)
            .setScanResult(req)
            .build()
        val packet: ByteArray = security.encrypt(message.toByteArray())
        logger.info(TAG, "sending config data -> msg: ${commandType.name}")

        transport.send(HANDLER_PROV_SCAN, packet, object : ResponseListener {
            override fun onSuccess(returnData: ByteArray?) {
                processGetSSIDs(returnData, security, resultsHandler)
            }

            override fun onFailure(e: Exception) {
                logger.logError(TAG, "Failed to get the SSID list", e)
            }
        })
    }

    /**
     * Decrypts and parses the result reply, then maps its entries in the order the device sent
     * them. An empty entries list still calls resultsHandler, with an empty list.
     */
    fun processGetSSIDs(
        responseData: ByteArray?,
        security: Security,
        resultsHandler: (List<WiFiNetwork>) -> Unit
    ) {
        logger.info(TAG, "---- processGetSSIDs")
        val decryptedData: ByteArray = security.decrypt(responseData ?: ByteArray(0))
        try {
            val response = SessionMessage.parseFrom(decryptedData)
            val scanResults = response.scanResult.entriesList

            val wiFiNetworks = scanResults.map { it.toWiFiNetwork() }
            // joinToString uses its default ", " separator, so SSIDs a and b are logged as "a, b".
            logger.info(TAG, "got wifi scan result ${wiFiNetworks.joinToString{ it.ssid }}")
            resultsHandler(wiFiNetworks)

        } catch (e: InvalidProtocolBufferException) {
            logger.logError(TAG, "failed to process the SSIDs response", e)
        }
    }

    /**
     * The SSID bytes are decoded as UTF-8 and rssi is kept as its toString text. WPA2_PSK and
     * WPA_WPA2_PSK both map to WPA2, and any type not listed falls to OTHER.
     */
    fun AccessPoint.toWiFiNetwork(): WiFiNetwork {
        val ssid = this.ssid.toStringUtf8()
        val rssi = this.rssi.toString()
        val authentication = when (this.auth) {
            SecurityType.Open -> WiFiNetwork.Authentication.OPEN
            SecurityType.WEP -> WiFiNetwork.Authentication.WEP
            SecurityType.WPA_PSK -> WiFiNetwork.Authentication.WPA
            SecurityType.WPA2_PSK, SecurityType.WPA_WPA2_PSK -> WiFiNetwork.Authentication.WPA2
            SecurityType.WPA2_ENTERPRISE -> WiFiNetwork.Authentication.WPA2_ENTERPRISE
            else -> WiFiNetwork.Authentication.OTHER
        }
        return WiFiNetwork(ssid, rssi, authentication)
    }
}
