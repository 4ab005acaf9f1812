package com.cynotor.auth.data.worker

/**
 * Schedules forced token refreshes in the background: one ahead of the access token's expiry and a
 * periodic one while logged in.
 */
interface OAuthForceRequestScheduler {
    fun schedulePeriodic()

    fun scheduleOneTime(delayInMillis: Long)

    fun cancelOneTime()
}
