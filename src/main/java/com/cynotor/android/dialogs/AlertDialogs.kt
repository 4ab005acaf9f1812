package com.cynotor.android.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object AlertDialogs {

    /** A finishing or destroyed activity can't show a dialog any more. */
    @JvmStatic
    fun canShowDialog(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun createChoiceDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        context: Context,
        listener: AlertChoiceDialogListener
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> listener.onPositiveButtonClicked() }
        .setNegativeButton(negativeButtonText) { _, _ -> listener.onNegativeButtonClicked() }
        .create()

    @JvmStatic
    fun showChoiceAlert(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        context: Context,
        listener: AlertChoiceDialogListener
    ) = createChoiceDialog(title, message, positiveButtonText, negativeButtonText, context, listener).show()

    /** A dialog with one button; the listener, if any, runs when it is pressed. */
    @JvmStatic
    fun showWarningDialog(
        title: String?,
        message: String?,
        buttonText: String?,
        context: Context,
        listener: AlertWarningDialogListener?
    ) = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText) { _, _ -> listener?.onConfirm() }
        .show()

    /** Colours the buttons once the dialog is shown, when they exist. */
    @JvmStatic
    fun setButtonColors(
        dialog: AlertDialog,
        @ColorRes positiveColor: Int,
        @ColorRes negativeColor: Int,
        @ColorRes neutralColor: Int
    ) = dialog.setOnShowListener {
        mapOf(
            DialogInterface.BUTTON_POSITIVE to positiveColor,
            DialogInterface.BUTTON_NEGATIVE to negativeColor,
            DialogInterface.BUTTON_NEUTRAL to neutralColor
        ).forEach { (button, color) -> dialog.getButton(button)?.setTextColor(ContextCompat.getColor(dialog.context, color)) }
    }
}
