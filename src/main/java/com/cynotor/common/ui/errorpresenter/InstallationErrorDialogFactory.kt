/*
 * Produces a wrong-installation-step dialog only when the error is an
 * IllegalInstallationProcessStateMappedException and a cancel callback is present, and returns
 * null in every other case. The exception's expected state is formatted into both the message and
 * the confirm button text. There is no neutral button, the retry callback is not used, and every
 * click runs the cancel callback.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.R
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.domain.model.DialogContentModel.DialogButton
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.installation.data.exception.InstallationMappedException

class InstallationErrorDialogFactory(
    private val stringRepository: StringRepository
) : ErrorDialogFactory {

    override fun create(errorWithOptionalCallback: ErrorWithOptionalCallback): DialogContentModel? {
        // Copying to a local lets the null check smart-cast it to the non-null function type that
        // createWrongStepDialog requires.
        val cancelCb = errorWithOptionalCallback.cancelCallback

        // With no cancel callback the result is null even for a matching exception, leaving the
        // error to other factories or the presenter's fallback.
        return if (cancelCb != null) {
            when (val error = errorWithOptionalCallback.error) {
                is InstallationMappedException.IllegalInstallationProcessStateMappedException -> {
                    createWrongStepDialog(
                        expectedState = error.expectedState,
                        cancelCallback = cancelCb
                    )
                }
                else -> null
            }
        } else null
    }

    /**
     * expectedState may be null; it is passed unchanged as the format argument of both the message
     * and the confirm button string.
     */
    private fun createWrongStepDialog(
        expectedState: String?,
        cancelCallback: () -> Unit
    ) = DialogContentModel(
        title = stringRepository.formatString(R.string.installation_errors_wrongInstallationStep_title),
        message = stringRepository.formatString(R.string.installation_errors_wrongInstallationStep_message, expectedState),
        positiveButtonText = stringRepository.formatString(R.string.installation_errors_wrongInstallationStep_confirmButton, expectedState),
        neutralButtonText = null,
        onButtonClick = { button ->
            handleCancelButtonClick(
                cancelCallback = cancelCallback,
                button = button
            )
        }
    )

    /**
     * The button is ignored: a click on any button calls cancelCallback.
     */
    private fun handleCancelButtonClick(
        cancelCallback: () -> Unit,
        button: DialogButton
    ) = cancelCallback()
}
