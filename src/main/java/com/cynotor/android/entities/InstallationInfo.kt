package com.cynotor.android.entities

import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.installation.data.api.InstallationApiService
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The selected home's open installation, loaded from the server by [initInstallation]. The loaded
 * installation is shared by every instance, so the one the installation screens read is the one
 * the background init call loaded.
 */
class InstallationInfo : KoinComponent {

    interface InitInstallationCallback {
        fun onSuccess()
        fun onError(e: Throwable)
    }

    private val installationApiService: InstallationApiService by inject()
    private val selectedHomeRepository: SelectedHomeRepository by inject()
    private val startupProcessProfiler: StartupProcessProfiler by inject()

    /** The first installation the home has open, or null when it has none. */
    val installation: Installation?
        get() = currentInstallation

    fun initInstallation(callback: InitInstallationCallback) {
        val homeId = selectedHomeRepository.selectedHomeId
        if (homeId == null) {
            callback.onError(NoHomeSelectedException())
            return
        }
        startupProcessProfiler.startRetrieveInstallationsTrace()
        installationApiService.getInstallations(homeId)
            .subscribeOn(Schedulers.io())
            .doFinally { startupProcessProfiler.stopRetrieveInstallationsTrace() }
            .subscribe({ installations ->
                currentInstallation = installations.firstOrNull()
                callback.onSuccess()
            }, callback::onError)
    }

    private companion object {
        @Volatile
        var currentInstallation: Installation? = null
    }
}
