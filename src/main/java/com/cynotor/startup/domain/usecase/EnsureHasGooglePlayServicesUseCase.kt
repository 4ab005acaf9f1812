package com.cynotor.startup.domain.usecase

import android.content.Context

interface EnsureHasGooglePlayServicesUseCase {

    /**
     * Checks only; unlike ensureAvailable, it shows no dialog and logs nothing.
     */
    fun isAvailable(context: Context): Boolean

    /***
     * Returns true if Play Services are available
     * If false, Error Dialogs are shown and explain the problem
     * */
    fun ensureAvailable(context: Context): Boolean
}
