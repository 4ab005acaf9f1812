package com.cynotor.home.settings.ui.viewmodel

import androidx.lifecycle.LiveData
import com.cynotor.installation.ui.register.NavigationRequestHandler

/**
 * Exposes installation error text and the handler that performs navigation requests.
 */
interface DeviceInstallationViewModel {
    fun getErrorMessage(): LiveData<String>
    fun getNavigationRequestHandler(): NavigationRequestHandler
}
