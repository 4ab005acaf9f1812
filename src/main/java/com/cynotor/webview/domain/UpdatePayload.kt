/*
 * Pairs a key with optional, possibly null data, both held privately.
 */
package com.cynotor.webview.domain

data class UpdatePayload(
    private val key: String,
    private val data: String?
)
