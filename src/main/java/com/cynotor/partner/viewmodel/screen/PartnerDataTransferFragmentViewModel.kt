/*
 * Builds the three text blocks of the partner data-transfer consent screen from the partner's
 * configuration and string resources. When the dispose bag is created, postTransferMessages looks
 * up the configuration for the required consent's partner and fills the transferred-data and
 * purpose messages. It then hands the same configuration to emitOtherTermsMessage for the terms
 * text. All three are plain LiveData values, set synchronously in that order.
 */
package com.cynotor.partner.viewmodel.screen

import android.text.SpannedString
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.android.utils.Util
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.viewmodel.RxViewModel
import com.cynotor.partner.data.PartnerConfiguration
import com.cynotor.partner.domain.interactor.PartnerInteractor
import io.reactivex.disposables.CompositeDisposable

class PartnerDataTransferFragmentViewModel(
    private val stringRepository: StringRepository,
    private val partnerInteractor: PartnerInteractor,
    private val consentRequiredModel: ConsentModel
) : RxViewModel() {

    private var consentDisposable: CompositeDisposable? = null
    val transferDataMessage = MutableLiveData<CharSequence>()
    val purposeTransferDataMessage = MutableLiveData<CharSequence>()
    val otherTermsMessage = MutableLiveData<CharSequence>()

    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        postTransferMessages()
        consentDisposable = CompositeDisposable().also {
            disposeBag.add(it)
        }
    }

    fun emitOtherTermsMessage(partnerConfiguration: PartnerConfiguration) {

        // The formatted resource is wrapped in a SpannedString before being passed on, together
        // with the privacy-policy URL string resource and the partner's short name and policy URL,
        // in that argument order.
        val otherTermsTextSpannedString = SpannedString(stringRepository.formatCharSequence(R.string.userConsent_dataTransfer_otherTermsMessage))

        val formattedText = Util.formatHtmlString(
            otherTermsTextSpannedString,
            stringRepository.formatString(R.string.userConsent_dataTransfer_privacyPolicyURL),
            partnerConfiguration.shortName,
            partnerConfiguration.privacyPolicyURL
        )
        otherTermsMessage.value = formattedText
    }

    /**
     * Sets LiveData values directly, so it must be called on the main thread; calling it again
     * reformats every message from a fresh configuration lookup.
     */
    fun postTransferMessages() {
        val partnerConfiguration = partnerInteractor.getPartnerConfiguration(consentRequiredModel.partner)

        transferDataMessage.value = stringRepository.formatString(
            R.string.userConsent_dataTransfer_transferredDataMessage,
            partnerConfiguration.fullName,
            partnerConfiguration.address,
            partnerConfiguration.shortName
        )

        purposeTransferDataMessage.value = stringRepository.formatString(
            R.string.userConsent_dataTransfer_purposeOfTransferMessage,
            partnerConfiguration.shortName
        )

        emitOtherTermsMessage(partnerConfiguration)
    }
}
