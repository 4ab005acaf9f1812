/*
 * Computes screen width in dp by dividing pixel width by display density.
 */
package com.cynotor.webview.domain.usecase

import android.content.Context

class GetScreenWidthUseCaseImpl(
    private val appContext: () -> Context,
) : GetScreenWidthUseCase {

    override fun getScreenWidthDp(): Int {
        val displayMetrics = appContext().resources.displayMetrics
        // Truncates: 1080 px at density 2.625 gives 411.
        return (displayMetrics.widthPixels / displayMetrics.density).toInt()
    }
}
