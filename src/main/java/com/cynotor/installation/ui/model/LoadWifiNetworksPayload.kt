/*
 * Carries a device serial from the UI layer into a LoadWifiNetworksModel.
 */
package com.cynotor.installation.ui.model

import com.cynotor.installation.domain.model.LoadWifiNetworksModel

data class LoadWifiNetworksPayload(
    val deviceSerial: String?
)

fun LoadWifiNetworksPayload.toDomainModel() = LoadWifiNetworksModel(deviceSerial)
