/*
 * Declares the callback through which a device removal reports its outcome.
 */
package com.cynotor.android.installation.devicelist

interface DeviceRepositoryInterface {
    interface RemoveDeviceCallback {
        fun onRemoveResult(failureHandled: Boolean)
        fun onRemoveSuccess()
        fun onRemoveFailure()
    }
}
