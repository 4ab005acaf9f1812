/*
 * Maps network and API errors to dialogs, unwrapping an RxJava CompositeException to look at its
 * inner exceptions. mapThrowableToDialogFactory picks a builder function per throwable type: an
 * ApiException delegates to ChangesCouldNotBeAppliedErrorDialogFactory, and a NetworkException
 * builds a cannot-connect dialog. Any other throwable gives null, so create returns null for
 * errors it does not recognise. The builders produce retry and cancel buttons that call the
 * error's optional callbacks.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.R
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.NetworkException
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.domain.model.DialogContentModel.DialogButton
import com.cynotor.common.domain.repository.StringRepository
import io.reactivex.exceptions.CompositeException

class NetworkAndApiErrorDialogFactory(
    private val stringRepository: StringRepository,
    private val changesCouldNotBeAppliedErrorDialogFactory: ChangesCouldNotBeAppliedErrorDialogFactory,
) : ErrorDialogFactory {
    override fun create(errorWithOptionalCallback: ErrorWithOptionalCallback): DialogContentModel? {
        val thr = errorWithOptionalCallback.error
        return if (thr is CompositeException) {
            // The first inner exception that maps wins: for [IllegalStateException,
            // NetworkException, ApiException] the cannot-connect builder is chosen. If none map,
            // the result is null.
            thr.exceptions.firstNotNullOfOrNull {
                mapThrowableToDialogFactory(it)
            }?.let {
                it(errorWithOptionalCallback)
            }
        } else {
            // Non-composite path: an unmapped throwable yields null through the safe call.
            mapThrowableToDialogFactory(thr)?.invoke(errorWithOptionalCallback)
        }
    }

    /**
     * Returns a builder instead of a model, so the composite branch builds only the selected
     * dialog. ApiException is checked first, so a throwable matching both types gets the API
     * dialog.
     */
    private fun mapThrowableToDialogFactory(throwable: Throwable): ((ErrorWithOptionalCallback) -> DialogContentModel)? =
        when(throwable) {
            is ApiException -> changesCouldNotBeAppliedErrorDialogFactory::create
            is NetworkException -> ::createCantConnectToServerDialog
            else -> null
        }

    /**
     * Uses the sending-failed title with the no-internet message, and shows retry text only when
     * retryCallback is non-null.
     */
    private fun createCantConnectToServerDialog(
        callback: ErrorWithOptionalCallback,
    ) = DialogContentModel(
        title = stringRepository.formatString(R.string.errors_sendingFailed_title),
        message = stringRepository.formatString(R.string.errors_noInternetConnection_message),
        positiveButtonText = if (callback.retryCallback != null) stringRepository.formatString(R.string.alert_retry) else null,
        neutralButtonText = stringRepository.formatString(R.string.alert_cancel)
    ) { button ->
        handleButtonClick(callback, button)
    }

    private fun handleButtonClick(
        errorWithOptionalCallback: ErrorWithOptionalCallback,
        button: DialogButton
    ) {
        // POSITIVE runs retry, and any other button runs cancel, each only if present.
        when(button) {
            DialogButton.POSITIVE -> errorWithOptionalCallback.retryCallback?.invoke()
            else -> errorWithOptionalCallback.cancelCallback?.invoke()
        }
    }
}
