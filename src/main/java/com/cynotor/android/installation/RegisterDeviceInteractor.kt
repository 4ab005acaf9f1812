/*
 * Declares the entry point that starts registering a device. It returns a Disposable that cancels
 * the running request, or null when the implementation starts none.
 */
package com.cynotor.android.installation

import android.app.Activity
import com.cynotor.android.rest.model.DeviceInput
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import io.reactivex.disposables.Disposable

interface RegisterDeviceInteractor {
    fun registerDevice(
       activity: Activity,
       deviceInput: DeviceInput,
       deviceType: DeviceCategoryEnum,
       isReplacement: Boolean,
       registrationType: RegistrationType,
       registerDeviceCallback: RegisterDeviceCallback?,
    ): Disposable?
}
