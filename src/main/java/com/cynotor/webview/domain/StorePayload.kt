/*
 * Holds a storage key and its data, which may be null.
 */
package com.cynotor.webview.domain

data class StorePayload(
    val key: String,
    val data: String?
)
