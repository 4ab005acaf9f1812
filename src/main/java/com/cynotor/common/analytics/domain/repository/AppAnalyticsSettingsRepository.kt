/*
 * Contract for storing and reading whether analytics collection is enabled on this device.
 */
package com.cynotor.common.analytics.domain.repository

import com.cynotor.common.domain.repository.Repository

interface AppAnalyticsSettingsRepository : Repository {
    fun setCollectionEnabled(enabled: Boolean)
    fun isCollectionEnabled(): Boolean
}
