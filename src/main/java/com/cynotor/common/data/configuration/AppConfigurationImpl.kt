/*
 * Exposes three configuration flags, each read from a boolean resource on every access with
 * nothing cached.
 */
package com.cynotor.common.data.configuration

import android.content.res.Resources

import com.cynotor.R
import com.cynotor.common.domain.repository.AppConfiguration

class AppConfigurationImpl internal constructor(
    private val resources : Resources
): AppConfiguration {
    override val isDebuggable: Boolean
        get() = resources.getBoolean(R.bool.portrait_only)
    override val isAnalyticsEnabled: Boolean
        get() = resources.getBoolean(R.bool.allowLoggingToLogcat)
    override val isLoggingEnabled: Boolean
        get() = resources.getBoolean(R.bool.allowLoggingToFile)
}
