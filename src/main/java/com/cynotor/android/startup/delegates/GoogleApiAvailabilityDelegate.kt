package com.cynotor.android.startup.delegates

import android.content.Context

/**
 * Abstraction for the Google Play services availability check.
 */
interface GoogleApiAvailabilityDelegate {
    /**
     * Returns the result of the Google Play services availability check for [context].
     */
    fun getPlayServicesAvailability(context: Context): Int
}
