package com.cynotor.android.rest.model.installation

import com.cynotor.common.data.api.model.device.DeviceEntity

/**
 * An AC installation: the server's installation process state, the zone the AC controller
 * is installed in and the AC specs given so far.
 */
class AcInstallation(
    id: Int?,
    type: TypeEnum?,
    devices: List<DeviceEntity>?,
    val state: String?,
    val zoneId: Int?,
    val acSpecs: AcSpecs?,
) : Installation(id, type, devices) {

    override fun toString(): String = "AcInstallation(id=$id, state=$state, zoneId=$zoneId)"
}
