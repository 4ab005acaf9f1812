/*
 * Sealed marker, so its implementations must sit in this module and package.
 */
package com.cynotor.webview.domain.model

sealed interface MetaDataPayload
