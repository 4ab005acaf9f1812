/*
 * Builds the four remote-maintenance terms texts for one partner and publishes them through
 * LiveData fields for the screen to observe. The partner configuration comes from one of two
 * sources chosen at construction: the interactor's ongoing configuration stream, or a single
 * configuration looked up from the partner named in a given consent model. Nothing is read until
 * onDisposeBagCreated subscribes. Each configuration that arrives is moved to the main thread and
 * passed to updateMessages, which refills all four fields.
 */
package com.cynotor.partner.viewmodel.screen

import android.text.SpannedString
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.android.utils.Util
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.viewmodel.RxViewModel
import com.cynotor.common.util.subscribeObservable
import com.cynotor.partner.data.PartnerConfiguration
import com.cynotor.partner.domain.interactor.PartnerInteractor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PartnerRemoteMaintenanceTermsFragmentViewModel constructor(
    private val stringRepository: StringRepository,
    partnerInteractor: PartnerInteractor,
    consentRequiredModel: ConsentModel?
) : RxViewModel() {
    val transferDataMessage: MutableLiveData<String> = MutableLiveData<String>()
    val purposeTransferDataMessage: MutableLiveData<String> = MutableLiveData<String>()
    val otherTermsMessage: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
    val contactMessage: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * With no consent model the screen follows the partner configuration the interactor reports.
     * Otherwise getPartnerConfiguration runs right away, during construction, and Observable.just
     * emits that one result and then completes.
     */
    private val partner: Observable<PartnerConfiguration> =
        if(consentRequiredModel == null) {
            partnerInteractor.observePartnerConfiguration()
        } else {
            Observable.just(partnerInteractor.getPartnerConfiguration(consentRequiredModel.partner))
        }

    /**
     * The resource text is wrapped in a SpannedString and handed to Util.formatHtmlString with the
     * privacy-policy URL resource string, the partner's short name and the partner's own URL. The
     * result is typed CharSequence, unlike the other messages, so a styled result can be stored.
     */
    private fun buildOtherTermsMessage(configuration: PartnerConfiguration){
        Util.formatHtmlString(SpannedString(stringRepository.formatCharSequence(R.string.userConsent_remoteMaintenance_terms_otherTermsMessage))
            , stringRepository.formatString(R.string.userConsent_remoteMaintenance_terms_privacyPolicyURL)
            , configuration.shortName
            , configuration.privacyPolicyURL)
            .also {
                // LiveData.setValue must run on the main thread; the observeOn(mainThread) in the
                // subscription keeps that true here.
                otherTermsMessage.value = it
            }
    }

    private var consentDisposable: CompositeDisposable? = null

    /**
     * The subscription goes into a child CompositeDisposable that is added to the bag, so
     * disposing the bag also ends the partner subscription.
     */
    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        CompositeDisposable().also { compositeDisposable ->
            disposeBag.add(compositeDisposable)
            partner
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { configuration -> onConfigurationLoaded(configuration) }
                .addTo(compositeDisposable)
        }.let { compositeDisposable ->
            this.consentDisposable = compositeDisposable
        }

    }

    private fun onConfigurationLoaded(configuration: PartnerConfiguration) {
        updateMessages(configuration)
    }

    /**
     * This is public and writes LiveData with setValue, so a direct caller must also be on the
     * main thread. The transfer and contact texts take their arguments in the order fullName,
     * address, shortName, shortName, and the resource strings must match that order.
     */
    fun updateMessages(partnerConfiguration: PartnerConfiguration) {
        transferDataMessage.value = stringRepository.formatString(R.string.userConsent_remoteMaintenance_terms_transferedDataMessage,
            partnerConfiguration.fullName,
            partnerConfiguration.address,
            partnerConfiguration.shortName,
            partnerConfiguration.shortName)

        purposeTransferDataMessage.value = stringRepository.formatString(R.string.userConsent_remoteMaintenance_terms_purposeOfTransferMessage,
            partnerConfiguration.shortName,
            partnerConfiguration.shortName,
            partnerConfiguration.shortName,
            partnerConfiguration.shortName)
        buildOtherTermsMessage(partnerConfiguration)
        contactMessage.value = stringRepository.formatString(R.string.userConsent_remoteMaintenance_terms_contactMessage,
            partnerConfiguration.fullName,
            partnerConfiguration.address,
            partnerConfiguration.shortName,
            partnerConfiguration.shortName)
    }

}
