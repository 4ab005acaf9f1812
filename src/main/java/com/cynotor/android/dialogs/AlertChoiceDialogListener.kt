package com.cynotor.android.dialogs

/** The two buttons of a choice dialog. */
interface AlertChoiceDialogListener {
    fun onPositiveButtonClicked()

    fun onNegativeButtonClicked()
}
