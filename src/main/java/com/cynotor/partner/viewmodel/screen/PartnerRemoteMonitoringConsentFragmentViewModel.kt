/*
 * Drives the remote-monitoring consent screen. When the dispose bag is created it subscribes to
 * the interactor's partner configuration on the main thread. For each configuration it reads the
 * currently selected home and calls updateState, which fills the description, support text, logo,
 * toggle state and button flags. Whether this is the settings screen (parentScreen) and whether
 * back is allowed (canGoBack) are fixed at construction and shape every update.
 */
package com.cynotor.partner.viewmodel.screen

import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.common.domain.model.home.AdditionalConsentEnum
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.model.home.hasAdditionalConsent
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.resourcemapping.getPartnerLogoRes
import com.cynotor.common.ui.viewmodel.RxViewModel
import com.cynotor.common.util.subscribeObservable
import com.cynotor.partner.data.PartnerConfiguration
import com.cynotor.partner.domain.interactor.PartnerInteractor
import com.cynotor.partner.ui.screen.ParentScreenEnum
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PartnerRemoteMonitoringConsentFragmentViewModel constructor(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val stringRepository: StringRepository,
    private val partnerInteractor: PartnerInteractor,
    private val parentScreen: ParentScreenEnum,
    private val canGoBack: Boolean
) : RxViewModel() {

    val description = MutableLiveData<String>()
    val consentGranted = MutableLiveData<Boolean>()
    val remoteMaintenanceToggleState = MutableLiveData<Boolean>()
    val showEnableDisableDescription = MutableLiveData<Boolean>()
    val partnerLogo = MutableLiveData<Int>()
    val supportMessage = MutableLiveData<String>()
    val errorOccurred = MutableLiveData<Boolean>()
    val showLoader = MutableLiveData<Boolean>()
    val backButtonEnabled = MutableLiveData<Boolean>()
    val saveSettingsButtonVisible = MutableLiveData<Boolean>()
    val remoteMaintenanceToggleEnabled = MutableLiveData<Boolean>()

    private var consentDisposable: CompositeDisposable? = null

    /**
     * The child CompositeDisposable is registered in the bag before the subscription is added to
     * it, so disposing the bag also ends the configuration stream.
     */
    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        CompositeDisposable().also { compositeDisposable ->
            disposeBag.add(compositeDisposable)
            partnerInteractor.observePartnerConfiguration()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { configuration -> onConfigurationLoaded(configuration) }
                .addTo(compositeDisposable)
        }.let { compositeDisposable ->
            this.consentDisposable = compositeDisposable
        }

    }

    private fun onConfigurationLoaded(partnerConfiguration: PartnerConfiguration) {
        // The selected home is read once per configuration emission and is not observed, so a
        // change of home alone does not trigger a new updateState.
        selectedHomeRepository.selectedHome
            .let {
                updateState(it, partnerConfiguration)
            }
    }

    fun isSettingsScreen() = parentScreen == ParentScreenEnum.SETTINGS

    /**
     * Example: on the settings screen with a home whose consent is present, the toggle shows
     * whether REMOTE_MONITORING is among the additional consents and the save button is hidden. In
     * every other case (no home, no consent, or not the settings screen) the toggle starts on and
     * the save button is shown.
     */
    fun updateState(homeModel: HomeModel?, partnerConfiguration: PartnerConfiguration) {
        partnerInteractor.observePartnerConfiguration()
        description.value = stringRepository.formatString(R.string.userConsent_remoteMaintenance_description, partnerConfiguration.shortName)
        supportMessage.value = stringRepository.formatString(R.string.userConsent_remoteMaintenance_message, partnerConfiguration.shortName)
        partnerLogo.value = partnerConfiguration.partnerEnum.getPartnerLogoRes()
        val consentModel: ConsentModel? = homeModel?.consentGranted
        if(consentModel != null && isSettingsScreen()) {
            remoteMaintenanceToggleState.value = consentModel.hasAdditionalConsent(AdditionalConsentEnum.REMOTE_MONITORING)
            saveSettingsButtonVisible.value = false
        } else {
            remoteMaintenanceToggleState.value = true
            saveSettingsButtonVisible.value = true
        }
        // The enable/disable explanation is shown only outside the settings screen.
        showEnableDisableDescription.value = !isSettingsScreen()
        backButtonEnabled.value = canGoBack
        remoteMaintenanceToggleEnabled.value = true
    }

}
