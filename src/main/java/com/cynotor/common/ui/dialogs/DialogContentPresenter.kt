/*
 * Builds and shows a non-cancellable AppCompat AlertDialog from a DialogContentModel, after first
 * moving to the UI thread. It first checks through canShowDialog that the context is a live
 * Activity; otherwise it only logs the message it skipped. Each set button text adds a button that
 * reports its DialogButton to onButtonClick and then dismisses the dialog.
 */
package com.cynotor.common.ui.dialogs

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.model.DialogContentModel

import org.jetbrains.anko.runOnUiThread

/**
 * Presenter of a dialog from DialogContent.
 * Do not use AlertDialogs from other places.  Use the DialogContent approach instead.
 */
abstract class DialogContentPresenter {

    fun show(context: Context, dialogContent: DialogContentModel, theme: Int) {
        // Anko's runOnUiThread lets callers invoke show from any thread.
        context.runOnUiThread {
            // The check runs inside the UI block, so the activity's state is read just before the
            // dialog is built.
            if (canShowDialog(context)) {
                val dialogBuilder = AlertDialog.Builder(context, theme)
                    .setTitle(dialogContent.title)
                    .setMessage(dialogContent.message)

                dialogContent.positiveButtonText?.run {
                    dialogBuilder.setPositiveButton(this) { d, _ ->
                        dialogContent.onButtonClick.invoke(DialogContentModel.DialogButton.POSITIVE)
                        // The callback runs first, so it still sees the dialog open.
                        d.dismiss()
                    }
                }

                dialogContent.negativeButtonText?.run {
                    dialogBuilder.setNegativeButton(this) { d, _ ->
                        dialogContent.onButtonClick.invoke(DialogContentModel.DialogButton.NEGATIVE)
                        d.dismiss()
                    }
                }

                dialogContent.neutralButtonText?.run {
                    dialogBuilder.setNeutralButton(this) { d, _ ->
                        dialogContent.onButtonClick.invoke(DialogContentModel.DialogButton.NEUTRAL)
                        d.dismiss()
                    }
                }

                // setCancelable(false) ignores back presses and outside taps, so only a button
                // closes the dialog.
                dialogBuilder.setCancelable(false).create().show()
            } else {
                Snitcher.getInstance().log(Log.WARN, "ignoring error dialog, due to unsafeContext, the message should" + "have been ${dialogContent.message}")
            }
        }
    }

    fun canShowDialog(context: Context?): Boolean {
        // Null and non-Activity contexts, such as the application context, return false, as does
        // an activity that is finishing or destroyed.
        return context != null && context is Activity && !context.isFinishing &&
            (if (context is AppCompatActivity) !context.isDestroyed else true) && !context.isDestroyed
    }
}
