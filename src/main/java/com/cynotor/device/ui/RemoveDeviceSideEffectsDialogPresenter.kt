/*
 * Extends DialogContentPresenter with a Context and a StringRepository, and adds no members of its
 * own.
 */
package com.cynotor.device.ui

import android.content.Context

import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.dialogs.DialogContentPresenter

class RemoveDeviceSideEffectsDialogPresenter(
    private val context: Context,
    private val stringRepository: StringRepository
) : DialogContentPresenter()
