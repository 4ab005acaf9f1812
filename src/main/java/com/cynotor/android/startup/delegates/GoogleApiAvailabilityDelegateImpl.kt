package com.cynotor.android.startup.delegates

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Default [GoogleApiAvailabilityDelegate] implementation backed by the Play services singleton.
 */
class GoogleApiAvailabilityDelegateImpl : GoogleApiAvailabilityDelegate {
    /**
     * Returns the check result unchanged for the given context.
     */
    override fun getPlayServicesAvailability(context: Context): Int {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
    }
}
