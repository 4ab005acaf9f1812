/*
 * Contract for attaching and detaching a network callback with an application context.
 */
package com.cynotor.location.domain.repository

import android.content.Context

interface TadoNetworkCallbackRepository {
    fun unregister(applicationContext: Context)
    fun register(applicationContext: Context)
}
