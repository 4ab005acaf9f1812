package com.cynotor.common.data.api.configuration

/**
 * Holds network client settings as immutable values with defaults: timeouts in seconds, logging,
 * network simulation, caching and mock-server flags.
 */
data class ApiConfiguration(
    val readTimeoutInSeconds: Long = 30,
    val writeTimeoutInSeconds: Long = 30,
    val connectionTimeoutInSeconds: Long = 60,
    val isRequestLogging: Boolean = false,
    val isSimulateNetworkBehavior: Boolean = false,
    val isCacheEnabled: Boolean = false,
    val cacheSizeInBytes: Long = 10 * 1024 * 1024, // 10 Mb cache
    val mockServerRequest: Boolean = false
)
