/*
 * Gates a Bluetooth device scan behind three checks run in order: permissions, location services,
 * then Bluetooth enabled. Each check throws a specific ScanForBluetoothException when it fails.
 * Only when all three pass does it call bluetoothManager.scanForDevice, and any exception from
 * that scan is rethrown wrapped as DeviceNotFoundException.
 */
package com.cynotor.installation.domain.usecase

import android.Manifest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ScanForBluetoothDeviceUseCase(
    private val grantCommissionMatterDevicePermissionUseCase: GrantCommissionMatterDevicePermissionUseCase,
    private val enableBluetoothUseCase: EnableBluetoothUseCase,
    private val checkLocationOnUseCase: CheckLocationOnUseCase,
    private val bluetoothManager: BluetoothManager,
) {
    /**
     * Returns whatever scanForDevice returns; each check throws on failure, so running them first
     * stops the call before any scan starts.
     */
    suspend operator fun invoke(discriminator: Int, isShortDiscriminator: Boolean) = run {
        checkPermissions()

        checkLocationOn()

        enableBluetooth()

        // Only scan failures are wrapped here; exceptions thrown by the three checks above
        // propagate unchanged.
        try {
            bluetoothManager.scanForDevice(discriminator, isShortDiscriminator)
        } catch (e: Exception) {
            throw ScanForBluetoothException.DeviceNotFoundException(e)
        }
    }

    private suspend fun enableBluetooth() {
        val isBluetoothEnabled = enableBluetoothUseCase.ensureBluetoothEnabled()
        if (!isBluetoothEnabled) {
            throw ScanForBluetoothException.BluetoothOffException()
        }
    }

    private suspend fun checkPermissions() {
        when (val permissionResult = requestPermissions()) {
            is PermissionCheckResult.Denied -> {
                // Both location permissions map to AccessFineLocationDeniedException; any other
                // denied permission name is reported as a nearby-devices denial.
                when (permissionResult.permission) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        throw ScanForBluetoothException.AccessFineLocationDeniedException()
                    }

                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        throw ScanForBluetoothException.AccessFineLocationDeniedException()
                    }

                    else -> {
                        throw ScanForBluetoothException.NearbyDevicesPermissionDeniedException()
                    }
                }
            }

            PermissionCheckResult.Granted -> {
                // No action needed if all permissions are granted
            }
        }
    }

    private suspend fun checkLocationOn() {
        val isLocationEnabled = checkLocationOnUseCase()
        if (!isLocationEnabled) {
            throw ScanForBluetoothException.LocationServicesOffException()
        }
    }

    suspend fun requestPermissions(): PermissionCheckResult {
        // Turns the callback-based grant into a suspending call: it resumes with whichever
        // callback fires, and if neither fires, the caller stays suspended until cancelled.
        return suspendCancellableCoroutine { continuation ->
            grantCommissionMatterDevicePermissionUseCase.grantCommissionPermission(
                granted = {
                    continuation.resume(PermissionCheckResult.Granted)
                },
                denied = { deniedPermission ->
                    continuation.resume(
                        PermissionCheckResult.Denied(permission = deniedPermission)
                    )
                })
        }
    }
}
