package com.cynotor.installation.domain.model

/**
 * A Thread border router registered in the home, as the web app sends it: its serial number and
 * the auth key that opens its local control session.
 */
data class ThreadBorderRouter(
    val serialNumber: String,
    val authKey: String,
)
