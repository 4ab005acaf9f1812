/*
 * Read-only flags for debugging, analytics and logging, exposed as properties.
 */
package com.cynotor.common.domain.repository

interface AppConfiguration {
    val isDebuggable: Boolean
    val isAnalyticsEnabled: Boolean
    val isLoggingEnabled: Boolean
}
