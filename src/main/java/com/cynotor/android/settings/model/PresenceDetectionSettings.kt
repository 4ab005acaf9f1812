/*
 * Turns presence detection on or off in two steps. It first writes the flag to the
 * LocationRepository, then asks the settings interactor to copy the current settings with
 * geoTrackingEnabled changed, subscribing on the IO scheduler. The optional callback receives
 * either the updated settings or a failure. A failure is also logged, and the local flag is not
 * rolled back.
 */
package com.cynotor.android.settings.model

import com.cynotor.android.settings.interfaces.GenericCallbackListener
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.repository.LocationRepository
import com.cynotor.mobiledevice.settings.domain.interactor.MobileDeviceSettingsInteractor
import com.cynotor.mobiledevice.settings.domain.model.MobileDeviceSettingsModel
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

/**
 * Presence detection (geofencing) for this mobile device: stored locally and sent to the backend
 * as the device's geoTrackingEnabled setting.
 */
object PresenceDetectionSettings {
    private const val TAG = "PresenceDetectionSettings"

    @JvmStatic
    fun setPresenceDetectionEnabled(enabled: Boolean) = setEnabled(enabled)

    @JvmStatic
    @JvmOverloads
    fun setEnabled(enabled: Boolean, callback: GenericCallbackListener<MobileDeviceSettingsModel>? = null) {
        // Runs synchronously on the caller's thread, before the remote update and regardless of
        // its outcome.
        KoinJavaComponent.get<LocationRepository>(LocationRepository::class.java).setLocationEnabled(enabled)
        // The Disposable is not kept, so the update cannot be cancelled. No observeOn is applied,
        // so the callback may run off the main thread.
        KoinJavaComponent.get<MobileDeviceSettingsInteractor>(MobileDeviceSettingsInteractor::class.java)
            .updateSettings { it.copy(geoTrackingEnabled = enabled) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { settings -> callback?.onSuccess(settings) },
                { error ->
                    Snitcher.get().logError(TAG, "Could not update geoTrackingEnabled", error)
                    callback?.onFailure()
                }
            )
    }
}
