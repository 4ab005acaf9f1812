package com.cynotor.android.startup.delegates

import android.content.Context
import z9.b_2

/**
 * Default [GoogleApiAvailabilityDelegate] implementation backed by the Play services singleton.
 */
class GoogleApiAvailabilityDelegateImpl : GoogleApiAvailabilityDelegate {
    /**
     * Returns the check result unchanged for the given context.
     */
    override fun getPlayServicesAvailability(context: Context): Int {
        return b_2.n().g(context)
    }
}
