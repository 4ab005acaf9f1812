package com.cynotor.android.installation.error

/**
 * A screen that can start over after an error: it notes the error and restarts itself on retry.
 */
interface RetryOnErrorExecutor {
    fun restartActivity()
    fun markError()
}
