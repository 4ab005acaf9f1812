/*
 * Holds a context, a string repository and an optional ProgressDialog for a loading indicator.
 */
package com.cynotor.common.ui.dialogs

import android.app.ProgressDialog
import android.content.Context

import com.cynotor.common.domain.repository.StringRepository

class LoadingDialogPresenter(
    private val context: Context,
    private val stringRepository: StringRepository
) {

    /**
     * Null while no indicator exists.
     */
    private var loadingIndicator: ProgressDialog? = null
}
