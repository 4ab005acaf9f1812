package com.cynotor.common.ui.databinding

import android.view.View
import androidx.databinding.BindingAdapter

object ViewBindingAdapter {

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(view: View, value: Boolean?) {
        // Null and false both give GONE.
        view.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
