/*
 * Screen where the installer confirms which AC modes to keep. It binds SelectAcModesViewModel to
 * the layout and mirrors the view model's loading and error LiveData in the base activity's views.
 * The proceed button only triggers the save. Navigation to
 * TestConfirmedCommandSetsOverviewActivity waits for the view model's proceedNextEvent, so a
 * failed save leaves the user on this screen.
 */
package com.cynotor.android.installation.acsetup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import com.cynotor.R
import com.cynotor.android.installation.ACInstallationBaseActivity
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.handleIllegalInstallationState
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.util.openUrl
import com.cynotor.databinding.ActivitySelectAcModesBinding
import com.cynotor.installation.data.exception.InstallationMappedException
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAcModesActivity : ACInstallationBaseActivity() {

    private val viewModel: SelectAcModesViewModel by viewModel()

    private fun observeViewModel() {
        // A null value, as before any request has started, falls to the else branch and hides the
        // loading view.
        viewModel.showLoading.observe(this) { loading: Boolean? ->
            when (loading) {
                true -> showLoadingView()
                else -> hideLoadingView()
            }
        }

        // Mapped installation errors go to the shared illegal-state handler; every other error is
        // shown in the generic error dialog together with its optional callback.
        viewModel.showServerError.observe(this) { event: EventWithData<ErrorWithOptionalCallback> ->
            if (event.payload.error is InstallationMappedException) {
                handleIllegalInstallationState(this, event.payload.error as InstallationMappedException)
            } else {
                errorDialogPresenter.value.showError(event.payload)
            }
        }

        viewModel.proceedNextEvent.observe(this) { event ->
            if (event != null && !event.isConsumed) {
                event.consume();
                InstallationProcessController.startNextActivity(this, TestConfirmedCommandSetsOverviewActivity::class.java, false)
            }
        }
    }

    private fun openHelpCenter(@Suppress("UNUSED_PARAMETER") view: View) {
        val helpUrl = getString(R.string.installation_sacc_setupAC_modeDeselection_helpcenterURL)
        openUrl(helpUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySelectAcModesBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_ac_modes)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        viewModel.registerLifecycleOwner(this)

        titleBarTextview?.setText(R.string.installation_sacc_setupAC_modeDeselection_toolbarTitle)

        // Makes links inside the message text respond to taps.
        binding.message.setMovementMethod(LinkMovementMethod.getInstance());
        binding.troubleshooting.setOnClickListener(this::openHelpCenter);
        proceedButton?.setText(R.string.installation_sacc_setupAC_modeDeselection_confirmButton);

        observeViewModel()
    }

    override fun proceedClick(view: View) {
        viewModel.saveSelectedModes()
    }
}
