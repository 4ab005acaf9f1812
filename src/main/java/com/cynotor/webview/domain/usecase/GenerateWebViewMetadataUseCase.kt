/*
 * Contract for building the metadata payload sent to the web view.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.webview.domain.model.MetaDataPayload

interface GenerateWebViewMetadataUseCase {
    fun createMetaDataPayload(): MetaDataPayload
}
