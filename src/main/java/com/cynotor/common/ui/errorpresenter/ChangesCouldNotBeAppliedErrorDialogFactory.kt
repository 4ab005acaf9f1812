/*
 * Builds the generic sending-failed dialog for any error and never returns null, so in a
 * presenter's factory list it always yields a model. A retry button is offered only when the error
 * carries a retry callback, and cancel is always the neutral button. Clicks go to the optional
 * retry or cancel callback.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.R
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.domain.model.DialogContentModel.DialogButton
import com.cynotor.common.domain.repository.StringRepository

class ChangesCouldNotBeAppliedErrorDialogFactory(
    private val stringRepository: StringRepository
) : ErrorDialogFactory {

    override fun create(errorWithOptionalCallback: ErrorWithOptionalCallback): DialogContentModel {
        // Positive text is decided once, at build time, from whether retryCallback is non-null;
        // handleButtonClick still uses a safe call when the click arrives.
        return DialogContentModel(
            title = stringRepository.formatString(R.string.errors_sendingFailed_title),
            message = stringRepository.formatString(R.string.errors_sendingFailed_message),
            positiveButtonText = if (errorWithOptionalCallback.retryCallback != null) stringRepository.formatString(R.string.alert_retry) else null,
            neutralButtonText = stringRepository.formatString(R.string.alert_cancel),
            onButtonClick = { button ->
                handleButtonClick(errorWithOptionalCallback, button)
            }
        )
    }

    private fun handleButtonClick(
        errorWithOptionalCallback: ErrorWithOptionalCallback,
        button: DialogButton
    ) {
        // POSITIVE runs retry, and any other button runs cancel; either is skipped when null.
        when (button) {
            DialogButton.POSITIVE -> errorWithOptionalCallback.retryCallback?.invoke()
            else -> errorWithOptionalCallback.cancelCallback?.invoke()
        }
    }
}
