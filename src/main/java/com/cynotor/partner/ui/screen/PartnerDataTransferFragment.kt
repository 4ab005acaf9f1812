/*
 * Shows the partner data-transfer screen for a consent model passed in through fragment arguments.
 * newInstance stores the model in the Bundle. onCreateView reads it back before the Koin view
 * model is created with it, binds the layout to that view model, and renders its other-terms
 * message as clickable link text.
 */
package com.cynotor.partner.ui.screen

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.cynotor.R
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.databinding.FragmentPartnerDataTransferBinding
import com.cynotor.partner.viewmodel.screen.PartnerDataTransferFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PartnerDataTransferFragment :
    Fragment() {

    companion object {
        /**
         * onCreateView expects the model under this exact key and fails the cast when the argument
         * is missing.
         */
        fun newInstance(consentRequiredModel: ConsentModel) = PartnerDataTransferFragment().apply {
            arguments = Bundle().apply {
                putSerializable("consent_required_key", consentRequiredModel)
            }
        }
    }

    private lateinit var consentRequiredModel: ConsentModel
    private lateinit var dataBinding: FragmentPartnerDataTransferBinding
    /**
     * The view model is created lazily on first access, with consentRequiredModel as its Koin
     * parameter, so it must not be touched before that field is set.
     */
    val viewModel: PartnerDataTransferFragmentViewModel by viewModel { createConsentParameters() }

    private fun observeOtherTermsMessage() {
        viewModel.otherTermsMessage.observe(this, Observer(::setOtherTermsText))
    }

    private fun setOtherTermsText(text: CharSequence) {
        dataBinding.otherTermsMessage.text = text
        // LinkMovementMethod makes link spans in the text respond to taps.
        dataBinding.otherTermsMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createConsentParameters() = parametersOf(consentRequiredModel)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        consentRequiredModel = arguments?.getSerializable("consent_required_key") as ConsentModel
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_partner_data_transfer, container, false)
        // Setting the lifecycle owner lets bound LiveData values refresh the layout.
        dataBinding.lifecycleOwner = this@PartnerDataTransferFragment
        dataBinding.setViewModel(viewModel)
        // Registers the view model on the fragment lifecycle so it receives lifecycle events.
        lifecycle.addObserver(viewModel)

        observeOtherTermsMessage()

        return dataBinding.root
    }
}
