package com.cynotor.partner.ui.screen

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.common.domain.model.Navigatable
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.databinding.FragmentPartnerRemoteMaintenanceTermsBinding
import com.cynotor.partner.viewmodel.screen.PartnerRemoteMaintenanceTermsFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PartnerRemoteMaintenanceTermsFragment : Fragment(), Navigatable {

    private lateinit var dataBinding: FragmentPartnerRemoteMaintenanceTermsBinding
    private var consentRequiredModel: ConsentModel? = null

    /**
     * The lambda runs on first access of viewModel, so consentRequiredModel must be read from
     * arguments before that. onCreateView reads it before the binding touches viewModel.
     */
    val viewModel: PartnerRemoteMaintenanceTermsFragmentViewModel by viewModel {
        parametersOf(consentRequiredModel)
    }

    companion object {
        fun newInstance(keyConsent: ConsentModel?): PartnerRemoteMaintenanceTermsFragment =
            PartnerRemoteMaintenanceTermsFragment().apply {
                // A null consent leaves arguments unset, so onCreateView keeps
                // consentRequiredModel null.
                keyConsent?.let {
                    arguments = Bundle().apply {
                        putSerializable(CONSENT_REQUIRED_KEY, it)
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key is only ever stored with a non-null value, so the cast below does not see null.
        arguments?.let {
            if (it.containsKey(CONSENT_REQUIRED_KEY)) {
                consentRequiredModel = arguments?.getSerializable(CONSENT_REQUIRED_KEY) as ConsentModel
            }
        }
        dataBinding = DataBindingUtil.inflate<FragmentPartnerRemoteMaintenanceTermsBinding>(
            inflater, R.layout.fragment_partner_remote_maintenance_terms, container, false
        ).apply {
            lifecycleOwner = this@PartnerRemoteMaintenanceTermsFragment
            setViewModel(this@PartnerRemoteMaintenanceTermsFragment.viewModel)
        }
        // Registers the view model to receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        observeOtherTermsMessage()
        return dataBinding.root
    }

    private fun observeOtherTermsMessage() {
        viewModel.otherTermsMessage.observe(this) { consentMessage ->
            dataBinding.otherTermsMessage.text = consentMessage
            // Without LinkMovementMethod, links in the message text would not respond to taps.
            dataBinding.otherTermsMessage.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
