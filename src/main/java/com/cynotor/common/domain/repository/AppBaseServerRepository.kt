/*
 * Reads the server URL and name and sets a nullable URL; clearable.
 */
package com.cynotor.common.domain.repository

interface AppBaseServerRepository : Repository {
    fun getServerUrl(): String
    fun getServerName(): String
    fun setServerUrl(server: String?)
}
