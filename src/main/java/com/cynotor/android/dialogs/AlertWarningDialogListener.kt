package com.cynotor.android.dialogs

/** The only button of a warning dialog. */
fun interface AlertWarningDialogListener {
    fun onConfirm()
}
