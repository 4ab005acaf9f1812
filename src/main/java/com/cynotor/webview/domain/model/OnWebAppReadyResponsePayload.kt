/*
 * Wraps one non-null MetaDataPayload, the only field of this payload.
 */
package com.cynotor.webview.domain.model

data class OnWebAppReadyResponsePayload (
    val metaData: MetaDataPayload
)
