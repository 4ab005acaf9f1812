package com.cynotor.installation.domain

import io.reactivex.Single

interface InstallationsInteractor {
    /**
     * The element types are left unspecified, so callers must cast the result.
     */
    fun getInstallations(): Single<*>
    fun getDeviceName(serialNo: String): String
    fun getDeviceModel(serialNo: String): String
    fun getPendingInstallations(): Single<*>
}
