/*
 * Drives the partner device consent screen: it fills the partner and device texts and images, and
 * submits a consent for the partner. acceptConsent turns the constructor's required consent into a
 * granted consent without additional consents, submits it, then refreshes the selected home, and
 * reports the outcome through one of three events. consentDisposable is created in
 * onDisposeBagCreated and added to the bag, so any submit made before that point is ignored and
 * in-flight work ends when the bag is disposed.
 */
package com.cynotor.partner.viewmodel.screen

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.data.model.device.getIconRes
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.home.AdditionalConsentEnum
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.domain.model.home.hasAdditionalConsent
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.ui.resourcemapping.getPartnerLogoResOrDefault
import com.cynotor.common.ui.viewmodel.RxViewModel
import com.cynotor.partner.domain.UserConsentController
import com.cynotor.partner.domain.interactor.PartnerInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PartnerDeviceConsentFragmentViewModel(
    private val stringRepository: StringRepository,
    private val userConsentController: UserConsentController,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    private val partnerInteractor: PartnerInteractor,
    private val deviceCategory: DeviceCategoryEnum,
    private val consentRequiredModel: ConsentModel
) : RxViewModel() {

    private var consentDisposable: CompositeDisposable? = null

    val partnerMessage = MutableLiveData<CharSequence>()
    val partnerDescription = MutableLiveData<CharSequence>()
    val consentGranted = MutableLiveData<Event>()
    val navigateToMaintenanceScreen = MutableLiveData<Event>()
    val partnerLogo = MutableLiveData<Int>()
    val deviceImage = MutableLiveData<Int>()
    val errorOccurred = MutableLiveData<Event>()
    val showLoader = MutableLiveData<Boolean>()

    /**
     * Both texts use the configuration's short name, and the device image is taken from the
     * category given to the constructor rather than from the partner configuration.
     */
    private fun emitPartnerMessages() {
        val configuration = partnerInteractor.getPartnerConfiguration(consentRequiredModel.partner)

        partnerMessage.value =
            stringRepository.formatString(R.string.userConsent_partnerDevice_subtitle, configuration.shortName)

        partnerDescription.value =
            stringRepository.formatString(R.string.userConsent_partnerDevice_consent, configuration.shortName)

        partnerLogo.value = configuration.partnerEnum.getPartnerLogoResOrDefault()

        deviceImage.value = deviceCategory.getIconRes()
    }

    fun grantConsent(consentRequired: ConsentModel) {
        // Only partner and partnerString are copied; additionalConsents is always null here, even
        // when the required model lists some.
        val consentGranted = ConsentModel(
            partner = consentRequired.partner,
            partnerString = consentRequired.partnerString,
            additionalConsents = null
        )

        submitConsent(consentRequired, consentGranted)
    }

    fun acceptConsent() {
        Snitcher.getInstance().log(
            Log.DEBUG,
            "Accepting consent for partner ${consentRequiredModel.partner}"
        )
        grantConsent(consentRequiredModel)
    }

    /**
     * The refresh starts only after the submit completes, so a submit failure skips it; an error
     * from either step hides the loader and emits errorOccurred. The loader is shown when the
     * chain is subscribed.
     */
    fun submitConsent(consentRequired: ConsentModel, consentGranted: ConsentModel) {
        consentDisposable?.run {
            userConsentController.submitConsent(consentGranted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader.value = true }
                .andThen(refreshSelectedHomeUseCase.refreshCompletable)
                .subscribe(
                    { handleConsentResult(consentRequired) },
                    { notifyError() }
                )
                .addTo(this)
        }
    }

    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        emitPartnerMessages()
        consentDisposable = CompositeDisposable().also {
            disposeBag.add(it)
        }
    }

    fun notifyError() {
        showLoader.value = false
        errorOccurred.value = Event()
    }

    /**
     * Branches on the required model, not the granted one: if it asks for REMOTE_MONITORING, the
     * view is sent to the maintenance screen instead of receiving consentGranted, even though the
     * submitted consent carried no additional consents.
     */
    fun handleConsentResult(consentRequired: ConsentModel) {
        if (consentRequired.hasAdditionalConsent(AdditionalConsentEnum.REMOTE_MONITORING))
            navigateToMaintenanceScreen.value = Event()
        else consentGranted.value = Event()
    }
}
