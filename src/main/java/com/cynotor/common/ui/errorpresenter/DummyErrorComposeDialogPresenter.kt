/*
 * Adds no members; joins ComposeDialogContentPresenter's behavior with the
 * ComposeRetryErrorPresenter type.
 */
package com.cynotor.common.ui.errorpresenter

import com.cynotor.common.ui.dialogs.ComposeDialogContentPresenter

class DummyErrorComposeDialogPresenter : ComposeDialogContentPresenter(), ComposeRetryErrorPresenter
