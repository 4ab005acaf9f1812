package com.cynotor.startup.domain.usecase

/**
 * Used to determine if initial launch tracking should be started.
 * Tracking is only triggered for registered sessions, and
 * only if the launch is not a deep link to a non-home target.
 */
interface ShouldTrackInitialLaunchUseCase {
    /**
     * Returns true when initial launch tracking should start for this launch.
     */
    fun shouldTrackInitialLaunch(
        startedFromDeepLinkToNonHomeActivity: Boolean
    ): Boolean
}
