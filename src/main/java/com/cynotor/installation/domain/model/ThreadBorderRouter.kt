package com.cynotor.installation.domain.model

/**
 * A Thread border router of the home as the web app lists it: its serial number and the auth key
 * that opens a provisioning session with it.
 */
data class ThreadBorderRouter(
    val serialNumber: String,
    val authKey: String,
)
