package com.cynotor.homewifi.domain.interactor

/**
 * Callers must treat null separately: it means no scan data, not away.
 */
interface HomeWifiInteractor {
    /**
     * True if one of the available Wi-fi is home
     * False if none of the available Wi-fi is home
     * Null if no Wi-fi is available
     */
    fun isOnHomeWifi(): Boolean?
}
