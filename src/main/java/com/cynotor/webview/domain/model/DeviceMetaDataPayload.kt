/*
 * Device description as four private strings: model, OS, OS version and version.
 */
package com.cynotor.webview.domain.model

data class DeviceMetaDataPayload(
    private val model: String,
    private val osVersion: String,
    private val version: String,
    private val os: String
)
