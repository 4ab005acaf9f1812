/*
 * Stores the claimed mobile device's id and nickname in SharedPreferences and exposes a Boolean
 * stream for whether a device is claimed. The stream starts from whether a valid id was stored at
 * construction and then emits true after each setSelectedMobileDevice call. clear removes both
 * keys without emitting.
 */
package com.cynotor.common.data.repository

import android.content.SharedPreferences
import com.cynotor.android.utils.Util
import com.cynotor.common.domain.model.SimpleMobileDeviceModel
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SelectedMobileDeviceRepositoryImpl(
    private val commonPreferences: SharedPreferences,
) : SelectedMobileDeviceRepository {

    private val mobileDeviceClaimedPublisher =
        BehaviorSubject.createDefault(getSelectedMobileDevice() != null)

    override fun setSelectedMobileDevice(value: SimpleMobileDeviceModel?) {
        // A null value stores id -1, which getSelectedMobileDevice reads back as no device, and
        // stores the phone's own device name.
        commonPreferences
            .edit()
            .putInt(SELECTED_MOBILE_DEVICE_ID, value?.id ?: -1)
            .putString(SELECTED_MOBILE_DEVICE_NAME, value?.name ?: Util.getDeviceName())
            .apply()

        mobileDeviceClaimedPublisher.onNext(true)
    }

    override fun observeSelectedMobileDevice(): Observable<Boolean> {
        return mobileDeviceClaimedPublisher
    }

    override fun clear() {
        commonPreferences
            .edit()
            .remove(SELECTED_MOBILE_DEVICE_NAME)
            .remove(SELECTED_MOBILE_DEVICE_ID)
            .apply()
    }

    override fun getSelectedMobileDevice(): SimpleMobileDeviceModel? {
        // Ids below 0 mean nothing is stored. For example, id 7 with no saved nickname yields a
        // model named with Util.getDeviceName().
        return commonPreferences
            .getInt(SELECTED_MOBILE_DEVICE_ID, -1)
            .takeIf { it >= 0 }
            ?.let {
                val deviceName = Util.getDeviceName()
                SimpleMobileDeviceModel(
                    id = it,
                    name = commonPreferences
                        .getString(SELECTED_MOBILE_DEVICE_NAME, deviceName)
                        ?: deviceName
                )
            }
    }

    companion object {
        const val SELECTED_MOBILE_DEVICE_ID = "mobileDeviceId"
        private const val SELECTED_MOBILE_DEVICE_NAME = "nickname"
    }
}
