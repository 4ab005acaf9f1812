/*
 * Reports current connectivity, Wi-Fi status and connection type, or streams connectivity changes
 * as booleans.
 */
package com.cynotor.common.domain.repository

import io.reactivex.Observable

interface NetworkConnectivityRepository {
    fun isConnected(): Boolean
    fun isWifiConnected(): Boolean
    fun observeConnectivity(): Observable<Boolean>
    fun getConnectionType(): String?
}
