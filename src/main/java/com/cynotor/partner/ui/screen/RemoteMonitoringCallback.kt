/*
 * Callback for consent screens that also handle remote monitoring being stopped.
 */
package com.cynotor.partner.ui.screen

interface RemoteMonitoringCallback : BaseConsentCallback {
    fun onRemoteMonitoringStopped()
}
