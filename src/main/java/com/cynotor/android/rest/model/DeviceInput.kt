package com.cynotor.android.rest.model

import java.io.Serializable

/**
 * A device as the user identifies it when registering: its serial number and the auth key printed
 * beside it.
 */
data class DeviceInput(
    val serialNo: String,
    val authKey: String
) : Serializable
