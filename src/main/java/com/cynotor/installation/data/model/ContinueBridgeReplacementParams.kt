/*
 * Carries only the device serial for continuing a bridge replacement.
 */
package com.cynotor.installation.data.model

data class ContinueBridgeReplacementParams(
    val deviceSerial: String
)
