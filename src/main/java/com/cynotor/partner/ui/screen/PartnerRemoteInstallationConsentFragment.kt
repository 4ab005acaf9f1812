/*
 * Shows a remote-installation consent screen built from a single ConsentModel and reports the
 * outcome to a host implementing RemoteMonitoringCallback. The model goes into the arguments
 * through the factory and is restored in onCreateView, where it must be set before the view model
 * is first read. Tapping save disables the button and calls acceptConsent. Event values observed
 * from the view model either re-enable the button with a snackbar or forward to the callback, and
 * each value is handled once.
 */
package com.cynotor.partner.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.cynotor.R
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.ui.customviews.LoadingButton
import com.cynotor.common.util.findFirstInstance
import com.cynotor.databinding.FragmentPartnerRemoteInstallationConsentBinding
import com.cynotor.partner.viewmodel.screen.PartnerRemoteInstallationConsentFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PartnerRemoteInstallationConsentFragment : Fragment() {

    companion object {
        /**
         * The key written here has to match the one onCreateView reads.
         */
        fun newInstance(
            consentModel: ConsentModel
        ) = with(Bundle()) {
            putSerializable(
                "consent_required_key",
                consentModel
            )

            PartnerRemoteInstallationConsentFragment().apply {
                arguments = this@with
            }
        }
    }

    private lateinit var consentRequiredModel: ConsentModel
    /**
     * The Koin parameters come from consentRequiredModel, so the lazy delegate must not be read
     * before onCreateView assigns it.
     */
    val viewModel: PartnerRemoteInstallationConsentFragmentViewModel by viewModel { createViewModelParams() }
    private lateinit var dataBinding: FragmentPartnerRemoteInstallationConsentBinding

    private fun createViewModelParams() = parametersOf(consentRequiredModel)

    private fun onSaveClicked(button: LoadingButton, view: View) {
        // Only onSaveError makes the button clickable again.
        button.isClickable = false
        viewModel.acceptConsent()
    }

    private fun onSaveError(event: Event?) {
        // The consumed check stops an error that LiveData replays to a new observer from reopening
        // the snackbar.
        if (event != null && !event.isConsumed) {
            event.consume()
            dataBinding.saveButton.isClickable = true
            showSendFailure()
        }
    }

    private fun showSendFailure() {
        // No snackbar is shown once the fragment has lost its context.
        context?.let {
            Snackbar.make(
                dataBinding.root,
                it.getString(R.string.errors_sendingFailed_message),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    private fun onConsentCancelled(event: Event?) {
        if (event != null && !event.isConsumed) {
            event.consume()
            remoteCallback?.onCancel()
        }
    }

    /**
     * Bound to the fragment lifecycle, so values are delivered only while it is at least started.
     */
    private fun observeViewModel() {
        viewModel.consentGranted
            .observe(this) { onConsentCancelled(it) }

        viewModel.errorOccurred
            .observe(this) { onSaveError(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fragment built without newInstance has no arguments, and the cast of null then throws.
        consentRequiredModel =
            arguments?.getSerializable("consent_required_key") as ConsentModel

        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_partner_remote_installation_consent,
            container,
            false
        )

        dataBinding.apply {
            lifecycleOwner = this@PartnerRemoteInstallationConsentFragment
            // First read of viewModel, which is safe because consentRequiredModel is now set.
            setViewModel(this@PartnerRemoteInstallationConsentFragment.viewModel)
            setView(this@PartnerRemoteInstallationConsentFragment)
        }

        // Lets the view model react to this fragment's lifecycle changes.
        lifecycle.addObserver(viewModel)

        setupSaveButton()

        observeViewModel()

        return dataBinding.root
    }

    private fun setupSaveButton() {
        with(dataBinding.saveButton) {
            setOnClickListener { onSaveClicked(this, it) }
        }
    }

    fun notifyMonitoringRequested() {
        // A no-op when no host implements RemoteMonitoringCallback.
        remoteCallback?.onRemoteMonitoringStopped()
    }

    /**
     * Looked up on each access from parent fragment, target fragment and context, in that order,
     * so the fragment keeps no reference to its host.
     */
    val remoteCallback: RemoteMonitoringCallback?
        get() = listOf(parentFragment, targetFragment, context)
            .findFirstInstance(RemoteMonitoringCallback::class.java)

}
