/*
 * Runs the IR recognition step of installation by binding the layout to an injected view model and
 * reacting to three of its streams. A finish event passes the transition result's installation to
 * the shared installation process controller. An error event goes to the
 * illegal-installation-state handler or to the error dialog presenter. A link-state string is
 * shown as a toast. Back navigation leaves the screen only before recognition starts.
 */
package com.cynotor.android.installation.ir_matching

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cynotor.R
import com.cynotor.android.installation.ACInstallationBaseActivity
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import com.cynotor.android.rest.model.installation.IrRecognitionStatusEntity
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.handleIllegalInstallationState
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.util.showToast
import com.cynotor.databinding.ActivityInstallationIrRecognitionBinding
import com.cynotor.installation.data.exception.InstallationMappedException
import org.koin.android.ext.android.inject

class IrRecognitionActivity : ACInstallationBaseActivity() {
    private lateinit var binding: ActivityInstallationIrRecognitionBinding
    val viewModel: IrRecognitionViewModel by inject()

    /**
     * The getter fetches the controller on every access instead of holding it in a field.
     */
    private val installationProcessController: InstallationProcessController
        get() = InstallationProcessController.getInstallationProcessController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_installation_ir_recognition)
        binding.setViewModel(viewModel)
        // The lifecycle owner lets LiveData bound in the layout update views, and it must be set
        // before observers are attached.
        binding.lifecycleOwner = this
        viewModel.registerLifecycleOwner(this)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getFinishState().observe(this) { it.handleTransitionResult(this) }
        viewModel.getShowServerErrorState().observe(this) { it.handleError(this) }
        viewModel.getOpenLinkState().observe(this) { it.showMessage(this) }
    }

    override fun onBackPressed() {
        // Only NOT_STARTED stops polling and leaves the screen; IN_PROGRESS, FINISHED and FAILED
        // keep the user here and show the matching explanation instead.
        when (viewModel.recognitionState) {
            IrRecognitionStatusEntity.StatusEnum.NOT_STARTED -> {
                viewModel.cancelPolling()
                super.onBackPressed()
            }
            IrRecognitionStatusEntity.StatusEnum.IN_PROGRESS,
            IrRecognitionStatusEntity.StatusEnum.FINISHED,
            IrRecognitionStatusEntity.StatusEnum.FAILED -> {
                viewModel.showMatchingExplanation()
            }
        }
    }

    private companion object {
        fun EventWithData<*>?.handleTransitionResult(activity: IrRecognitionActivity) {
            // A null or already-consumed event does nothing, so a LiveData value redelivered to a
            // new observer doesn't proceed twice; the payload is cast to
            // InstallationStateTransitionResult.
            if (this == null || !consume()) return
            activity.installationProcessController.proceedWithInstallation(activity, (payload as InstallationStateTransitionResult).installation, activity.errorHandler)
        }

        fun EventWithData<*>.handleError(activity: IrRecognitionActivity) {
            // The payload is cast to ErrorWithOptionalCallback; an InstallationMappedException
            // takes the illegal-state path, and any other error goes to the dialog together with
            // its optional callback.
            if ((payload as ErrorWithOptionalCallback).error is InstallationMappedException) {
                handleIllegalInstallationState(activity, (payload as ErrorWithOptionalCallback).error as InstallationMappedException)
            } else {
                activity.errorDialogPresenter.value.showError(payload as ErrorWithOptionalCallback)
            }
        }

        fun String?.showMessage(activity: IrRecognitionActivity) {
            // A null message shows no toast.
            if (this == null) return
            activity.showToast(this)
        }
    }
}
