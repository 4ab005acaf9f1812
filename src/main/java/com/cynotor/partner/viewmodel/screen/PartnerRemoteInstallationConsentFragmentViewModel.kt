/*
 * Drives the remote-installation consent screen, where the user can opt into remote maintenance
 * with a toggle. onDisposeBagCreated fills the description, support message and logo for the
 * required consent's partner, sets the toggle to true, then creates consentDisposable inside the
 * bag. acceptConsent reads the toggle through getAdditionalConsents, submits the resulting
 * consent, refreshes the selected home and signals success or error.
 */
package com.cynotor.partner.viewmodel.screen

import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.home.AdditionalConsentEnum
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.ui.resourcemapping.getPartnerLogoRes
import com.cynotor.common.ui.viewmodel.RxViewModel
import com.cynotor.partner.domain.UserConsentController
import com.cynotor.partner.domain.interactor.PartnerInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PartnerRemoteInstallationConsentFragmentViewModel(
    private val stringRepository: StringRepository,
    private val userConsentController: UserConsentController,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    private val partnerInteractor: PartnerInteractor,
    private val consentRequiredModel: ConsentModel
) : RxViewModel() {

    private var consentDisposable: CompositeDisposable? = null

    val description = MutableLiveData<CharSequence>()
    val consentGranted = MutableLiveData<Event>()
    val remoteMaintenanceToggleState = MutableLiveData<Boolean>()
    val partnerLogo = MutableLiveData<Int>()
    val supportMessage = MutableLiveData<CharSequence>()
    val errorOccurred = MutableLiveData<Event>()
    val showLoader = MutableLiveData<Boolean>()

    /**
     * The toggle starts at true, so unless the view changes it, an accepted consent includes
     * REMOTE_MONITORING.
     */
    private fun emitRemoteInstallationMessages() {
        val partnerConfig = partnerInteractor.getPartnerConfiguration(consentRequiredModel.partner)

        description.value =
            stringRepository.formatString(R.string.userConsent_remoteMaintenance_description, partnerConfig.shortName)

        supportMessage.value =
            stringRepository.formatString(R.string.userConsent_remoteMaintenance_message, partnerConfig.shortName)

        partnerLogo.value = partnerConfig.partnerEnum.getPartnerLogoRes()

        remoteMaintenanceToggleState.value = true
    }

    fun acceptConsent() {
        val remoteConsentModel = ConsentModel(
            partner = consentRequiredModel.partner,
            partnerString = consentRequiredModel.partnerString,
            additionalConsents = getAdditionalConsents()
        )

        submitConsent(remoteConsentModel)
    }

    /**
     * Ignored until onDisposeBagCreated has created consentDisposable. The home refresh runs only
     * after the submit completes; a failure in either step hides the loader and emits
     * errorOccurred, while success always emits consentGranted with no further branching. Inside
     * run, this is the CompositeDisposable, and the consentGranted parameter shadows the LiveData
     * of the same name, so the success handler needs the qualified reference.
     */
    fun submitConsent(consentGranted: ConsentModel) {
        consentDisposable?.run {
            userConsentController.submitConsent(consentGranted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader.value = true }
                .andThen(refreshSelectedHomeUseCase.refreshCompletable)
                .subscribe(
                    { this@PartnerRemoteInstallationConsentFragmentViewModel.consentGranted.value = Event() },
                    { notifyError() }
                )
                .addTo(this)
        }
    }

    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        emitRemoteInstallationMessages()
        consentDisposable = CompositeDisposable().also {
            disposeBag.add(it)
        }
    }

    /**
     * Returns a new list on each call: toggle true gives [REMOTE_MONITORING]; false or never set
     * gives an empty list, never null.
     */
    fun getAdditionalConsents(): List<AdditionalConsentEnum> {
        val consents = mutableListOf<AdditionalConsentEnum>()
        if (remoteMaintenanceToggleState.value == true)
            consents.add(AdditionalConsentEnum.REMOTE_MONITORING)
        return consents
    }

    /**
     * consentDisposable is left untouched, so a later acceptConsent can submit again after an
     * error.
     */
    fun notifyError() {
        showLoader.value = false
        errorOccurred.value = Event()
    }
}
