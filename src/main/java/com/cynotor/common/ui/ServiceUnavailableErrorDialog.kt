/*
 * Shows a modal alert when a backend service is unavailable, offering three exits: open a status
 * web page, quit the screen, or retry. The companion's showIfPossible checks
 * AlertDialogs.canShowDialog and moves to the UI thread, then showDialog builds the dialog. Each
 * button's handler sets the global dialog-shown flag back to false before it finishes the activity
 * or runs the caller's retry action.
 */
package com.cynotor.common.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.cynotor.R
import com.cynotor.android.app.MyGlobalProperties
import com.cynotor.android.dialogs.AlertDialogs

/**
 * <p>Defines a basic modal dialog displayed when a backend service is unavailable.</p>
 */
abstract class ServiceUnavailableErrorDialog {

    companion object {

        /**
         * Builds and shows the dialog at once with no availability check, so it must run on the
         * main thread; showIfPossible is the guarded entry point.
         */
        fun showDialog(
            activity: Activity,
            retryAction: () -> Unit
        ) {
            val builder = AlertDialog.Builder(activity)

            // Opens the status URL in a browser and finishes the activity, ending the screen as
            // the exit button does.
            fun openStatusPage(activity: Activity, dialog: DialogInterface, id: Int) {
                MyGlobalProperties.setServiceUnavailableDialogShown(false)

                val statusUrl = activity.getString(R.string.errors_serviceUnavailable_statusURL)

                val browserIntent = Intent(Intent.ACTION_VIEW)
                // The browser runs in its own task, so finishing this activity straight after does
                // not close the page.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                browserIntent.data = Uri.parse(statusUrl)

                activity.startActivity(browserIntent)

                activity.finish()
            }

            fun dismissAndExit(activity: Activity, dialog: DialogInterface, id: Int) {
                dialog.cancel()
                MyGlobalProperties.setServiceUnavailableDialogShown(false)

                activity.finish()
            }

            fun retryAndDismiss(retry: () -> Unit, dialog: DialogInterface, id: Int) {
                dialog.cancel()
                MyGlobalProperties.setServiceUnavailableDialogShown(false)

                retry()
            }

            // Back presses cannot cancel the dialog, and outside touches are blocked below, so the
            // only way out is one of the three buttons.
            builder
                .setTitle(R.string.errors_serviceUnavailable_title)
                .setMessage(R.string.errors_serviceUnavailable_message)
                .setCancelable(false)
                .setNeutralButton(R.string.errors_serviceUnavailable_statusButton) { d, i ->
                    openStatusPage(
                        activity,
                        d,
                        i
                    )
                }
                .setNegativeButton(R.string.errors_serviceUnavailable_cancelButton) { d, i ->
                    dismissAndExit(
                        activity,
                        d,
                        i
                    )
                }
                .setPositiveButton(R.string.errors_serviceUnavailable_confirmButton) { d, i ->
                    retryAndDismiss(
                        retryAction,
                        d,
                        i
                    )
                }

            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            // The same accent color is passed for each of the three buttons, so their order in
            // this call does not change the result.
            AlertDialogs.setButtonColors(
                alertDialog,
                R.color.accentPrimary,
                R.color.accentPrimary,
                R.color.accentPrimary
            )
            alertDialog.show()
        }

        fun showIfPossible(activity: Activity, retryAction: () -> Unit) {
            if (AlertDialogs.canShowDialog(activity)) {
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise, so callers may be on any thread.
                activity.runOnUiThread {
                    showDialog(activity, retryAction)
                }
            }
        }

    }

}
