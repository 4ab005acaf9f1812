package com.cynotor.mobiledevice.settings.domain.interactor

import com.cynotor.mobiledevice.settings.domain.model.MobileDeviceSettingsModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Both operations fail with NoHomeSelectedException when no home is selected. A null
 * modifyCallback resends the current local settings unchanged.
 */
interface MobileDeviceSettingsInteractor {
    /**
     * Downloads settings from server and stores them locally.
     */
    fun refreshSettings(): Completable

    /**
     * Modifies current settings and sends them to server. Returns server response.
     * To update just some of the settings provide modifyCallback as a lambda function
     */
    fun updateSettings(
        modifyCallback: ((settingsModel: MobileDeviceSettingsModel) -> MobileDeviceSettingsModel)?
    ): Single<MobileDeviceSettingsModel>
}
