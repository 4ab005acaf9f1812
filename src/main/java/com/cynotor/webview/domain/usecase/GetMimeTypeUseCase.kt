/*
 * Looks up a MIME type from a file path's extension, falling back to a generic binary type.
 */
package com.cynotor.webview.domain.usecase

import android.webkit.MimeTypeMap

class GetMimeTypeUseCase {

    /**
     * Only text after the last dot is used, e.g. "a.min.js" gives "js".
     */
    fun getMimeType(filePath: String): String =
        filePath.substringAfterLast('.', "")
            .let { extension -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) }
            ?: DEFAULT_MIME_TYPE

    private companion object {
        private const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
