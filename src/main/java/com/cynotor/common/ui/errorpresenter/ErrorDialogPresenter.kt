/*
 * Shows an error as a dialog by asking every factory in its list for a model and passing the
 * chosen one, with the context and a theme, to the inherited show. showError is showErrorWithTheme
 * with theme 0. When no factory produces a model, it logs a warning naming the error's class and
 * runs the cancel callback, if any, instead of showing anything.
 */
package com.cynotor.common.ui.errorpresenter

import android.content.Context
import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.ui.dialogs.DialogContentPresenter

class ErrorDialogPresenter(
    private val context: Context,
    private val errorDialogFactory: List<ErrorDialogFactory>
) : DialogContentPresenter(), RetryErrorPresenter {
    fun showError(error: ErrorWithOptionalCallback) {
        showErrorWithTheme(error, 0)
    }

    fun showErrorWithTheme(
        error: ErrorWithOptionalCallback,
        theme: Int
    ) {
        val suitableDialogModel = findDialogModel(
            error = error,
            factories = errorDialogFactory
        )
        if(suitableDialogModel != null) {
            show(
                context = context,
                dialogContent = suitableDialogModel,
                theme = theme
            )
        } else {
            Snitcher.get().log(Log.WARN, "No suitable dialog for error: ${error.error::class.java.simpleName}")
            // Lets the code that raised the error continue on its cancel path even though no
            // dialog appears.
            error.cancelCallback?.invoke()
        }
    }

    // The last factory that produces a dialog wins
    private fun findDialogModel(
        error: ErrorWithOptionalCallback,
        factories: List<ErrorDialogFactory>
    ): DialogContentModel? {
        var lastDialogModel: DialogContentModel? = null
        // Every factory is called even after a match, so order in the list matters: with
        // [NetworkAndApiErrorDialogFactory, CustomMessageErrorDialogFactory], a NetworkException
        // ends up with the custom-message dialog, because that factory never returns null.
        factories.forEach {
            it.create(error)?.let {
                lastDialogModel = it
            }
        }
        return lastDialogModel
    }
}
