/*
 * Holds an optional string of data for a retrieved item.
 */
package com.cynotor.webview.domain

data class OnRetrieveItemPayload(val data: String?)
