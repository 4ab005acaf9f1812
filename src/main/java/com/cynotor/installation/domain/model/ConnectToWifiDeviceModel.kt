package com.cynotor.installation.domain.model

data class ConnectToWifiDeviceModel(
    val ssid: String?
)
