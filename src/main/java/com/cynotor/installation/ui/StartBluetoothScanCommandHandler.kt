/*
 * Answers the web app's "startBluetoothScan" command by parsing a Matter onboarding payload and
 * scanning for the matching Bluetooth device. A blocking handle and an Rx Single both run the same
 * suspend scan. The scan turns each caught exception into a response payload carrying a result
 * string. Known scan failures map to StartBluetoothScanResult names, and any other Exception
 * reports its message.
 */
package com.cynotor.installation.ui

import com.cynotor.installation.domain.usecase.CHIPDeviceInfo
import com.cynotor.installation.domain.usecase.ParseMatterSetupPayloadUseCase
import com.cynotor.installation.domain.usecase.ScanForBluetoothDeviceUseCase
import com.cynotor.installation.domain.usecase.ScanForBluetoothException
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandler
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxSingle

class StartBluetoothScanCommandHandler(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    private val parseMatterSetupPayloadUseCase: ParseMatterSetupPayloadUseCase,
    private val scanBluetoothDeviceUseCase: ScanForBluetoothDeviceUseCase,
) : WebAppCommandHandler<StartBluetoothScanPayload, StartBluetoothScanResponsePayload>(bindWebAppMessageUseCase, "startBluetoothScan", StartBluetoothScanPayload::class.java) {

    /**
     * Blocks the calling thread until the scan finishes; the qualified this refers to the handler
     * rather than the coroutine scope.
     */
    override fun handle(payload: StartBluetoothScanPayload): StartBluetoothScanResponsePayload = runBlocking {
        this@StartBluetoothScanCommandHandler.scanForBluetoothDevice(payload)
    }

    /**
     * Runs the scan on Dispatchers.Default and emits its one response, so the caller is not
     * blocked.
     */
    override fun toSingle(payload: StartBluetoothScanPayload): Single<StartBluetoothScanResponsePayload> =
        rxSingle(Dispatchers.Default) { scanForBluetoothDevice(payload) }

    suspend fun scanForBluetoothDevice(payload: StartBluetoothScanPayload): StartBluetoothScanResponsePayload {
        return try {
            // If parsing throws, no scan starts and the exception is reported through the catches
            // below.
            val deviceInfo: CHIPDeviceInfo = parseMatterSetupPayloadUseCase.parse(payload.matterOnboardingPayload)
            scanBluetoothDeviceUseCase(deviceInfo.discriminator, deviceInfo.isBle)
            // Reaching this line means the scan returned without throwing; its return value is not
            // used.
            StartBluetoothScanResponsePayload(StartBluetoothScanResult.DEVICE_FOUND.name)
        } catch (e: ScanForBluetoothException.NearbyDevicesPermissionDeniedException) {
            StartBluetoothScanResponsePayload(StartBluetoothScanResult.PERMISSION_DENIED.name)
        } catch (e: ScanForBluetoothException.AccessFineLocationDeniedException) {
            StartBluetoothScanResponsePayload(StartBluetoothScanResult.LOCATION_ACCESS_DENIED.name)
        } catch (e: ScanForBluetoothException.LocationServicesOffException) {
            StartBluetoothScanResponsePayload(StartBluetoothScanResult.LOCATION_SERVICE_OFF.name)
        } catch (e: ScanForBluetoothException.BluetoothOffException) {
            StartBluetoothScanResponsePayload(StartBluetoothScanResult.BLUETOOTH_OFF.name)
        } catch (e: ScanForBluetoothException.DeviceNotFoundException) {
            StartBluetoothScanResponsePayload(StartBluetoothScanResult.DEVICE_NOT_FOUND.name)
        } catch (e: Exception) {
            // The specific scan exceptions are caught above; anything else reports its message, or
            // the fixed text when the message is null.
            StartBluetoothScanResponsePayload(e.message ?: "Unknown error")
        }
    }
}
