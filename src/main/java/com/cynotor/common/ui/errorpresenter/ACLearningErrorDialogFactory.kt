/*
 * Turns an error only when its cause is the no-signal-detected AC learning exception into a dialog
 * model, and returns null for every other error so that the presenter can look to other factories.
 * The dialog shows a retry-command positive button and a retry-run neutral button. A click is
 * routed through handleButtonClick to the callbacks carried with the error. Both callbacks are
 * optional, so a click whose callback is missing does nothing.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.R
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.domain.model.DialogContentModel.DialogButton
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.installation.data.exception.ACLearningMappedException

class ACLearningErrorDialogFactory(
    private val stringRepository: StringRepository
) : ErrorDialogFactory {
    override fun create(errorWithOptionalCallback: ErrorWithOptionalCallback): DialogContentModel? {
        // Matching is on the runtime type of the wrapped error only, so the same error wrapped in
        // another exception gives null.
        return when (errorWithOptionalCallback.error) {
            is ACLearningMappedException.NoSignalDetectedException -> {
                createNoSignalDialog(errorWithOptionalCallback)
            }
            else -> null
        }
    }

    private fun createNoSignalDialog(
        errorWithOptionalCallback: ErrorWithOptionalCallback
    ) = DialogContentModel(
        title = stringRepository.formatString(R.string.installation_sacc_setupAC_recordACSettingCommands_recording_noSignalDetected_title),
        message = stringRepository.formatString(R.string.installation_sacc_setupAC_recordACSettingCommands_recording_noSignalDetected_message),
        positiveButtonText = stringRepository.formatString(R.string.installation_sacc_setupAC_recordACSettingCommands_recording_noSignalDetected_retryCommandButton),
        neutralButtonText = stringRepository.formatString(R.string.installation_sacc_setupAC_recordACSettingCommands_recording_noSignalDetected_retryRunButton),
        onButtonClick = { button ->
            handleButtonClick(errorWithOptionalCallback, button)
        }
    )

    private fun handleButtonClick(
        errorWithOptionalCallback: ErrorWithOptionalCallback,
        button: DialogButton
    ) {
        // Only POSITIVE calls retryCallback; every other button, including the neutral retry-run
        // one, takes the else branch and calls cancelCallback.
        when(button) {
            DialogButton.POSITIVE -> errorWithOptionalCallback.retryCallback?.invoke()
            else -> errorWithOptionalCallback.cancelCallback?.invoke()
        }
    }
}
