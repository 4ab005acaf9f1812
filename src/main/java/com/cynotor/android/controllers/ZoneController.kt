package com.cynotor.android.controllers

/**
 * Process-wide holder of the home's zones. RepositoryCleanerImpl resets it when the repositories
 * are cleared; no file gives it any state, so reset() has nothing to clear.
 */
object ZoneController {
    fun reset() = Unit
}
