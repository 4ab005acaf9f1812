/*
 * Shows a consent screen for a partner device and passes the user's answer to whichever host
 * implements ConsentAgreementCallback. The companion factory packs the device category and consent
 * model into the arguments, and onCreateView unpacks them before the lazily created view model is
 * first touched, because its Koin parameters read those fields. Tapping save disables the button
 * and asks the view model to accept. One-shot Event values from the view model's LiveData then
 * re-enable the button and either show a snackbar or notify the callback.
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
import com.cynotor.common.data.model.device.DeviceCategoryEnum
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.ui.customviews.LoadingButton
import com.cynotor.common.util.findFirstInstance
import com.cynotor.databinding.FragmentPartnerDeviceConsentBinding
import com.cynotor.partner.viewmodel.screen.PartnerDeviceConsentFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PartnerDeviceConsentFragment : Fragment() {

    companion object {
        /**
         * Both values travel as Serializable under string keys that onCreateView reads back, so
         * the keys here and there must match.
         */
        fun newInstance(
            deviceCategoryEnum: DeviceCategoryEnum,
            consentRequiredModel: ConsentModel
        ) = with(Bundle()) {
            putSerializable(
                "device_type_key",
                deviceCategoryEnum
            )
            putSerializable(
                "consent_required_key",
                consentRequiredModel
            )

            PartnerDeviceConsentFragment().apply {
                arguments = this@with
            }
        }
    }

    private lateinit var deviceCategory: DeviceCategoryEnum
    private lateinit var consentRequiredModel: ConsentModel
    /**
     * Created lazily on first access, and the parameter lambda reads both lateinit fields, so
     * touching viewModel before onCreateView assigns them throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: PartnerDeviceConsentFragmentViewModel by viewModel { createViewModelParams() }
    private lateinit var dataBinding: FragmentPartnerDeviceConsentBinding

    private fun createViewModelParams() = parametersOf(deviceCategory, consentRequiredModel)

    private fun onSaveClicked(button: LoadingButton, view: View) {
        // Blocks repeat taps so acceptConsent runs once per attempt; the error and success
        // handlers are the only places that make the button clickable again.
        button.isClickable = false
        viewModel.acceptConsent()
    }

    private fun onSaveError(event: Event?) {
        // LiveData hands its latest value to every new observer, so the consumed flag keeps a
        // replayed error from showing the snackbar a second time.
        if (event != null && !event.isConsumed) {
            event.consume()
            dataBinding.saveButton.isClickable = true
            showSendFailure()
        }
    }

    private fun onConsentSuccess(event: Event?) {
        if (event != null && !event.isConsumed) {
            event.consume()
            dataBinding.saveButton.isClickable = true
            callback?.onAccept()
        }
    }

    private fun showSendFailure() {
        // Skipped when the fragment is detached and has no context.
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
            callback?.onCancel()
        }
    }

    /**
     * Observers are bound to the fragment itself, so they receive values only while it is at least
     * started.
     */
    private fun observeViewModel() {
        viewModel.consentGranted
            .observe(this) { onConsentCancelled(it) }

        viewModel.errorOccurred
            .observe(this) { onSaveError(it) }

        viewModel.navigateToMaintenanceScreen
            .observe(this) { onConsentSuccess(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Requires creation through newInstance: with no arguments the null fails the non-null
        // cast and throws.
        deviceCategory =
            arguments?.getSerializable("device_type_key") as DeviceCategoryEnum
        consentRequiredModel =
            arguments?.getSerializable("consent_required_key") as ConsentModel

        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_partner_device_consent,
            container,
            false
        )

        dataBinding.apply {
            lifecycleOwner = this@PartnerDeviceConsentFragment
            // This is the first access to viewModel, and it comes after both fields above are set.
            setViewModel(this@PartnerDeviceConsentFragment.viewModel)
            setView(this@PartnerDeviceConsentFragment)
        }

        // Registers the view model to receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        setupSaveButton()

        observeViewModel()

        return dataBinding.root
    }

    fun setupSaveButton() {
        with(dataBinding.saveButton) {
            setOnClickListener { onSaveClicked(this, it) }
        }
    }

    fun notifyConsentRequested() {
        // Does nothing when no host implements the callback.
        callback?.onDecline()
    }

    /**
     * Resolved again on every read, so no host reference is kept. Candidates are passed in the
     * order parent fragment, target fragment, then context, and every caller uses ?. so a null
     * result is tolerated.
     */
    val callback: ConsentAgreementCallback?
        get() = listOf(parentFragment, targetFragment, context)
            .findFirstInstance(ConsentAgreementCallback::class.java)
}
