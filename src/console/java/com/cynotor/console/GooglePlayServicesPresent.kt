package com.cynotor.console

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part: the phone has Google Play services installed and up to date. Robolectric's phone has no
 * Play services package, and no served shadow says otherwise (robolectric.properties names this one).
 */
@Implements(GoogleApiAvailability::class)
class GooglePlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
