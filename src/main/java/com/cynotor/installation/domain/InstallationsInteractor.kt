/*
 * Supplies installations and pending installations as one-shot Rx Singles, plus device name and
 * model lookups by serial number.
 */
package com.cynotor.installation.domain

import com.cynotor.android.rest.model.installation.Installation
import io.reactivex.Single

interface InstallationsInteractor {
    val installations: Single<List<Installation>>
    fun getDeviceName(serialNo: String): String
    fun getDeviceModel(serialNo: String): String
    val pendingInstallations: Single<List<Installation>>
}
