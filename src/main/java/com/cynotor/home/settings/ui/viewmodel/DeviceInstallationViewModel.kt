/*
 * Contract for a device installation screen model: a one-shot error stream plus the handler that
 * performs navigation requests.
 */
package com.cynotor.home.settings.ui.viewmodel

import androidx.lifecycle.LiveData
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.installation.ui.register.NavigationRequestHandler

interface DeviceInstallationViewModel {
    fun getErrorMessage(): LiveData<EventWithData<Throwable>>
    fun getNavigationRequestHandler(): NavigationRequestHandler
}
