/*
 * Declares a dialog presenter for AC learning errors that holds a context, retry and cancel
 * callbacks for the no-signal error, the AC learning factory and a fallback error presenter, with
 * no members of its own.
 */
package com.cynotor.common.ui.errorpresenter

import android.content.Context
import com.cynotor.common.ui.dialogs.DialogContentPresenter

class ACLearningErrorDialogPresenter(
    private val context: Context,
    private val retryCallbackForNoSignalDetectedError: () -> Unit,
    private val cancelCallbackForNoSignalDetectedError: () -> Unit,
    private val acLearningErrorDialogFactory: ACLearningErrorDialogFactory,
    private val defaultErrorDialogPresent: ErrorDialogPresenter
) : DialogContentPresenter(), RetryErrorPresenter
