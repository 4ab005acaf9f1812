/*
 * Forwards bound values to a LoadingButton: its text, its text and loader colours, and a flag that
 * switches the loader on or off.
 */
package com.cynotor.common.ui.databinding

import androidx.databinding.BindingAdapter
import com.cynotor.common.ui.customviews.LoadingButton

/**
 * Binding adapters for [LoadingButton] layouts.
 */
object LoadingButtonBindingAdapter {

    @BindingAdapter("bindButtonText")
    @JvmStatic
    fun bindButtonText(view: LoadingButton, buttonText: String?) {
        // A null text is passed through unchanged to the button.
        view.setButtonText(buttonText)
    }

    @BindingAdapter("loaderTint")
    @JvmStatic
    fun bindProgressBarTint(view: LoadingButton, progressBarTintColor: Int) {
        // The colour int is handed on as given, with no resource lookup.
        view.setProgressBarTint(progressBarTintColor)
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun bindTextColor(view: LoadingButton, textColor: Int) {
        view.setTextColor(textColor)
    }

    @BindingAdapter("showLoader")
    @JvmStatic
    fun bindShowLoader(view: LoadingButton, showLoader: Boolean) {
        // Each binding pass calls exactly one of showLoader or hideLoader, so the loader follows
        // every change of the bound flag.
        if (showLoader) {
            view.showLoader()
        } else {
            view.hideLoader()
        }
    }
}
