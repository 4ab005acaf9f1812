/*
 * Sets the analytics user id from home id and username, or clears it.
 */
package com.cynotor.common.domain.interactor

interface AnalyticsUserIdInteractor {
    fun updateUserId(homeId: Int?, webUsername: String)
    fun reset()
}
