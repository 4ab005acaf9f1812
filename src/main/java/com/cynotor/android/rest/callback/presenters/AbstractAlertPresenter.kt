/*
 * Base presenter that shows a warning dialog when an action is unavailable in demo mode.
 */
package com.cynotor.android.rest.callback.presenters

import android.content.Context
import com.cynotor.R
import com.cynotor.android.dialogs.AlertDialogs
import java.lang.ref.WeakReference

abstract class AbstractAlertPresenter(context: Context) : PresenterDelegate() {

  /**
   * The weak reference keeps the presenter from holding the context alive. Once it has been
   * collected, get() returns null and the alert is skipped.
   */
  val contextReference: WeakReference<Context> = WeakReference(context)

  override fun showDemoModeAlert() {
    val context = contextReference.get()
    if (context != null) {
      AlertDialogs.showWarningDialog(
        "",
        context.getString(R.string.errors_notSupportedInDemoMode_message),
        context.getString(R.string.errors_notSupportedInDemoMode_confirmButton),
        context,
        null
      )
    }
  }

}
