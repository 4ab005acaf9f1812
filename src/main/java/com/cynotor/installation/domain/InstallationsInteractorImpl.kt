/*
 * Serves the selected home's installations as an RxJava Single and builds web-view URLs keyed by a
 * device serial number. On a cache miss, installations hands off to pendingInstallations, so the
 * API call and its save-on-success or clear-on-error side effects happen only on that path. Each
 * getter access builds a new Single, and no request runs until it is subscribed.
 */
package com.cynotor.installation.domain

import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.installation.data.api.InstallationApiService
import com.cynotor.installation.data.repository.InstallationsRepository
import com.cynotor.webview.domain.TadoWebViewUrlProvider
import io.reactivex.Single

class InstallationsInteractorImpl(private val selectedHomeRepository: SelectedHomeRepository,
                                  private val installationRepository: InstallationsRepository,
                                  private val installationApiService: InstallationApiService,
                                  private val urlBuilder: TadoWebViewUrlProvider) : InstallationsInteractor {

    // Cached installations when present, otherwise loaded from the API
    override val installations: Single<List<Installation>>
        get() = if (installationRepository.getInstallations().value == null) {
            // A new API-backed Single is built on each access, so repeated reads while the cache
            // is empty trigger separate requests.
            pendingInstallations
        } else {
            // The repository is read a second time here instead of reusing the value from the null
            // check above.
            Single.just(installationRepository.getInstallations().value)
        }

    /**
     * Both methods return a URL from urlBuilder rather than a name or model; for example, serial
     * "AB12" is passed as the path settings/installation/AB12.
     */
    override fun getDeviceName(serialNo: String): String = urlBuilder.buildUrl("settings/installation/$serialNo")
    override fun getDeviceModel(serialNo: String): String = urlBuilder.buildUrl("settings/sacc-installation/$serialNo")

    // Loads the installations of the selected home and caches them; the cache is cleared on failure
    override val pendingInstallations: Single<List<Installation>>
        get() = (selectedHomeRepository.selectedHomeId
                ?.let(installationApiService::getInstallations)
                ?: Single.error(NoHomeSelectedException()))
                        .doOnSuccess { installationRepository.saveInstallations(it) }
                        .doOnError {
                            // This also runs for NoHomeSelectedException when no home id is set,
                            // so any failed load leaves the cache empty and the next installations
                            // read goes back to the API.
                            installationRepository.clear()
                        }
}
