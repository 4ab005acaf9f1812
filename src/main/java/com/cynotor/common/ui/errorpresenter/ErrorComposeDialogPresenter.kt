/*
 * Declares a Compose dialog presenter that holds a list of error dialog factories, with no members
 * of its own.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.common.ui.dialogs.ComposeDialogContentPresenter

class ErrorComposeDialogPresenter(
    private val errorDialogFactory: List<ErrorDialogFactory>
) : ComposeDialogContentPresenter(), ComposeRetryErrorPresenter
