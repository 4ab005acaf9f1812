/*
 * Builds a sending-failed dialog for any error, never returning null, and shows the error's own
 * message as the body. Retry appears only when a retry callback exists, cancel is always neutral,
 * and clicks run the matching optional callback.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.R
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.domain.model.DialogContentModel.DialogButton
import com.cynotor.common.domain.repository.StringRepository

class CustomMessageErrorDialogFactory(
    private val stringRepository: StringRepository
) : ErrorDialogFactory {

    override fun create(errorWithOptionalCallback: ErrorWithOptionalCallback): DialogContentModel {
        // Only a null message falls back to the stock text; an empty but non-null message is shown
        // as it is.
        return DialogContentModel(
            stringRepository.formatString(R.string.errors_sendingFailed_title),
            errorWithOptionalCallback.error.message ?: stringRepository.formatString(R.string.errors_sendingFailed_message),
            if (errorWithOptionalCallback.retryCallback != null) stringRepository.formatString(R.string.alert_retry) else null,
            neutralButtonText = stringRepository.formatString(R.string.alert_cancel)
        ) { button ->
            handleButtonClick(
                errorWithOptionalCallback,
                button)
        }
    }

    private fun handleButtonClick(
        errorWithOptionalCallback: ErrorWithOptionalCallback,
        button: DialogButton
    ) {
        // POSITIVE runs retry; any other button runs cancel, and a null callback means nothing
        // happens.
        when(button) {
            DialogButton.POSITIVE -> errorWithOptionalCallback.retryCallback?.invoke()
            else -> errorWithOptionalCallback.cancelCallback?.invoke()
        }
    }
}
