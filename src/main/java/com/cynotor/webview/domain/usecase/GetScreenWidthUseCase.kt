/*
 * Contract for reporting the current screen width in density-independent pixels.
 */
package com.cynotor.webview.domain.usecase

interface GetScreenWidthUseCase {
    fun getScreenWidthDp(): Int
}
