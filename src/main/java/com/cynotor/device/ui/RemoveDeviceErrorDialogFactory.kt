/*
 * Turns device-removal errors into dialog content. Only unsupported-device errors get this
 * factory's own close-only dialog. Other removal errors go to the shared changes-not-applied
 * factory, and errors of any other type produce no dialog. In every dialog path the caller's
 * cancel callback is kept.
 */
package com.cynotor.device.ui

import com.cynotor.R
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.errorpresenter.ChangesCouldNotBeAppliedErrorDialogFactory
import com.cynotor.common.ui.errorpresenter.ErrorDialogFactory
import com.cynotor.device.data.error.RemoveDeviceException

class RemoveDeviceErrorDialogFactory(
    private val stringRepository: StringRepository,
    private val changesCouldNotBeAppliedErrorDialogFactory: ChangesCouldNotBeAppliedErrorDialogFactory,
) : ErrorDialogFactory {

    /**
     * The unsupported-device branch is checked before the general RemoveDeviceException branch, so
     * that case always gets its own dialog. Other removal errors are re-wrapped with null as the
     * middle argument, keeping only the error and the cancel callback. A null result means this
     * factory does not handle the error.
     */
    override fun create(errorWithOptionalCallback: ErrorWithOptionalCallback): DialogContentModel? =
        when (val error = errorWithOptionalCallback.error) {
            is RemoveDeviceException.UnsupportedDeviceException -> createCancelableErrorDialog(
                errorWithOptionalCallback.cancelCallback,
            )

            is RemoveDeviceException -> changesCouldNotBeAppliedErrorDialogFactory.create(
                ErrorWithOptionalCallback(error, null, errorWithOptionalCallback.cancelCallback),
            )

            else -> null
        }

    /**
     * Only the negative button is set, so closing is the sole action offered. Each text is
     * resolved at the moment the dialog is built.
     */
    fun createCancelableErrorDialog(
        cancelCallback: (() -> Unit)?,
    ) =
        DialogContentModel(
            title = stringRepository.formatString(R.string.devices_deviceDetails_menu_removeDeviceError_title),
            message = stringRepository.formatString(R.string.devices_deviceDetails_menu_removeDeviceError_message),
            negativeButtonText = stringRepository.formatString(R.string.devices_deviceDetails_menu_removeDeviceError_closeButton),
            onButtonClick = ({ clickedButton -> handleCancelButton(cancelCallback, clickedButton) }),
        )

    /**
     * The clicked button is ignored, so any click runs the cancel callback. A null callback yields
     * Unit, so the result type is the same either way.
     */
    fun handleCancelButton(cancelCallback: (() -> Unit)?, clickedButton: DialogContentModel.DialogButton) =
        cancelCallback?.invoke() ?: Unit
}
