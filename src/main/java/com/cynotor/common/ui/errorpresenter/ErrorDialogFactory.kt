/*
 * Contract for mapping an error with optional callbacks to a dialog model, or to null when the
 * factory does not handle that error.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.DialogContentModel

interface ErrorDialogFactory {
    fun create(errorWithOptionalCallback: ErrorWithOptionalCallback): DialogContentModel?
}
