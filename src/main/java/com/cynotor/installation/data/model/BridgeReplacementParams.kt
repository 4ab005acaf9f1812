/*
 * Groups the inputs for a bridge replacement, with value equality and copy from data class.
 */
package com.cynotor.installation.data.model

data class BridgeReplacementParams(
    val deviceSerial: String,
    val authCode: String,
    val deviceType: String,
    val installFlowId: String
)
