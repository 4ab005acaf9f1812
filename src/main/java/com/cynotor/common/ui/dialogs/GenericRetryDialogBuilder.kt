/*
 * Builds a retry/cancel alert from the errors_sendingFailed strings, using the caller's title when
 * one is given. Each button dismisses the dialog before running its action. When cancelAction is
 * null, Cancel only dismisses. The caller must create and show the returned builder.
 */
package com.cynotor.common.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.cynotor.R

class GenericRetryDialogBuilder(
    private val context: Context,
    private val titleResId: Int? = null,
    private val retryAction: () -> Unit,
    private val cancelAction: (() -> Unit)? = null
) : DialogBuilder {

    fun buildDialog(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)

        titleResId?.let { builder.setTitle(it) }
            ?: run { builder.setTitle(R.string.errors_sendingFailed_title) }
        builder.setMessage(R.string.errors_sendingFailed_message)
        builder.setPositiveButton(
            R.string.errors_sendingFailed_retryButton
        ) { dialog: DialogInterface, _ ->
            onRetryClicked(dialog)
        }
        builder.setNegativeButton(
            R.string.errors_sendingFailed_cancelButton
        ) { dialog: DialogInterface, _ ->
            onCancelClicked(dialog)
        }
        // Back presses and outside taps cannot close the dialog, so one of the two buttons must be
        // chosen.
        builder.setCancelable(false)

        return builder
    }

    private fun onRetryClicked(dialog: DialogInterface) {
        dialog.dismiss()
        retryAction()
    }

    private fun onCancelClicked(dialog: DialogInterface) {
        dialog.dismiss()
        cancelAction?.invoke()
    }
}
