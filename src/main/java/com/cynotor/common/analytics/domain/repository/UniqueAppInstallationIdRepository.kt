/*
 * Contract for setting and reading the app installation id, where get may return null.
 */
package com.cynotor.common.analytics.domain.repository

interface UniqueAppInstallationIdRepository {
    fun get(): String?
    fun setInstallationId(id: String)
}
