/*
 * Contract for storing and reading the analytics user id, which may be null.
 */
package com.cynotor.common.analytics.domain.repository

import com.cynotor.common.domain.repository.Repository

interface AnalyticsUserIdRepository : Repository {
    fun setUserId(userId: String?)
    fun get(): String?
}
