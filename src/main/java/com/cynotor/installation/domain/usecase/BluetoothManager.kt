/*
 * Has two steps for Matter BLE commissioning. scanForDevice runs a low-latency LE scan filtered to
 * the Matter service and resolves with the first device whose advertised discriminator matches, or
 * times out. connect then opens an LE GATT connection to that device, discovers its services,
 * raises the MTU and only then returns the Gatt. Every GATT event is also forwarded to the
 * caller's callback. Both steps wrap Android callbacks in cancellable coroutines that stop the
 * scan or close the connection on cancellation.
 */
package com.cynotor.installation.domain.usecase

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.cynotor.android.utils.Snitcher
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import android.bluetooth.BluetoothManager as AndroidBluetoothManager

/**
 * Finds a commissionable Matter device by the discriminator in its BLE advertisement and opens the
 * GATT connection that the CHIP BLE layer commissions over.
 */
@SuppressLint("MissingPermission")
class BluetoothManager(private val context: Context) {

    private val logger = Snitcher.builder()
    /**
     * The adapter is looked up on every access. It is null when the system has no Bluetooth
     * service, and then isBluetoothEnabled returns false and a scan fails with
     * IllegalStateException.
     */
    private val adapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as AndroidBluetoothManager?)?.adapter

    fun isBluetoothEnabled(): Boolean = adapter?.isEnabled == true

    /**
     * Scans for a Matter advertisement whose discriminator matches; a short (4-bit) discriminator
     * matches the upper 4 bits of the advertised 12-bit one.
     */
    suspend fun scanForDevice(discriminator: Int, isShortDiscriminator: Boolean): BluetoothDevice =
        withTimeout(SCAN_TIMEOUT_MS) {
            // If no match arrives within SCAN_TIMEOUT_MS, withTimeout cancels this coroutine. The
            // cancellation handler then stops the scan, and the call throws
            // TimeoutCancellationException.
            suspendCancellableCoroutine { continuation ->
                val scanner = adapter?.bluetoothLeScanner
                    ?: throw IllegalStateException("Bluetooth LE is not available")
                val callback = object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult) {
                        // Advertisements without Matter service data, or with fewer than 3 bytes
                        // of it, are skipped.
                        val serviceData = result.scanRecord?.getServiceData(MATTER_SERVICE_UUID) ?: return
                        if (serviceData.size < 3) return
                        // Bytes 1 and 2 are read as a little-endian value, and its low 12 bits are
                        // kept. For example, bytes 0x34 and 0x0F give 0xF34.
                        val advertised = ((serviceData[1].toInt() and 0xFF) or
                            ((serviceData[2].toInt() and 0xFF) shl 8)) and 0xFFF
                        // For a short discriminator, only the top 4 of the 12 bits are compared.
                        // In the example, 0xF34 shr 8 = 0xF, so a short discriminator of 15
                        // matches.
                        val matches = if (isShortDiscriminator) {
                            advertised shr 8 == discriminator
                        } else {
                            advertised == discriminator
                        }
                        // The scanner can deliver more results before stopScan takes effect. The
                        // isActive check makes sure the continuation is resumed only once.
                        if (matches && continuation.isActive) {
                            logger.log(TAG, "Matter device found: ${result.device.address}")
                            scanner.stopScan(this)
                            continuation.resume(result.device)
                        }
                    }

                    override fun onScanFailed(errorCode: Int) {
                        if (continuation.isActive) {
                            continuation.resumeWithException(IllegalStateException("BLE scan failed: $errorCode"))
                        }
                    }
                }
                // The empty data matches any service data under the Matter UUID. The discriminator
                // is filtered in onScanResult.
                val filter = ScanFilter.Builder().setServiceData(MATTER_SERVICE_UUID, byteArrayOf()).build()
                val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
                // The handler is registered before the scan starts, so a cancellation at any point
                // stops the scan.
                continuation.invokeOnCancellation { scanner.stopScan(callback) }
                scanner.startScan(listOf(filter), settings, callback)
            }
        }

    /**
     * Connects, discovers the services and raises the MTU; every GATT event also goes to
     * [gattCallback], which the CHIP BLE layer reads.
     */
    suspend fun connect(device: BluetoothDevice, gattCallback: BluetoothGattCallback): BluetoothGatt =
        suspendCancellableCoroutine { continuation ->
            val callback = object : BluetoothGattCallback() {
                // Each event is forwarded before it is acted on, so the caller's callback sees
                // every event in order.
                override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                    gattCallback.onConnectionStateChange(gatt, status, newState)
                    // Any state other than a successful connect, such as a disconnect or an error
                    // status, fails the call while it is still waiting. After the call resumes,
                    // such events are only forwarded.
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        gatt.discoverServices()
                    } else if (continuation.isActive) {
                        continuation.resumeWithException(IllegalStateException("GATT connection failed: $status"))
                    }
                }

                override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                    gattCallback.onServicesDiscovered(gatt, status)
                    // The MTU is requested only after service discovery, so the connection is
                    // returned only after both steps.
                    gatt.requestMtu(MATTER_BLE_MTU)
                }

                override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                    gattCallback.onMtuChanged(gatt, mtu, status)
                    // The connection resumes with whatever MTU was negotiated, which may be lower
                    // than the request.
                    if (continuation.isActive) continuation.resume(gatt)
                }

                // The older signatures are also forwarded, so a caller's callback that overrides
                // them gets the events.
                @Deprecated("Deprecated in Android 13")
                override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
                    gattCallback.onCharacteristicChanged(gatt, characteristic)
                }

                @Deprecated("Deprecated in Android 13")
                override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                    gattCallback.onCharacteristicRead(gatt, characteristic, status)
                }

                override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                    gattCallback.onCharacteristicWrite(gatt, characteristic, status)
                }

                @Deprecated("Deprecated in Android 13")
                override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                    gattCallback.onDescriptorRead(gatt, descriptor, status)
                }

                override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                    gattCallback.onDescriptorWrite(gatt, descriptor, status)
                }
            }
            // autoConnect is false, so a direct connection is attempted. LE transport is forced
            // for dual-mode devices.
            val gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            // Cancelling the wait closes the connection, so no Gatt handle is left open.
            continuation.invokeOnCancellation { gatt.close() }
        }

    companion object {
        private const val TAG = "BluetoothManager"
        private const val SCAN_TIMEOUT_MS = 10_000L
        private const val MATTER_BLE_MTU = 247
        private val MATTER_SERVICE_UUID = ParcelUuid(UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"))
    }
}
