package com.cynotor.webview.domain.repository

import io.reactivex.Completable

// Function to execute the clear operation
interface ClearExecutor {
    fun executeClear(clearAction: () -> Unit): Completable
}
