package com.cynotor.android.controllers

/**
 * Process-wide holder of the rooms' capabilities. RepositoryCleanerImpl resets it when the
 * repositories are cleared; no file gives it any state, so reset() has nothing to clear.
 */
object CapabilitiesController {
    fun reset() = Unit
}
