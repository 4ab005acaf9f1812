package com.cynotor.common.ui.databinding

import android.view.View
import androidx.databinding.BindingAdapter

object GradientBindingAdapter {

    @Suppress("UNUSED_PARAMETER")
    @BindingAdapter(value = ["loginType"], requireAll = true)
    fun setTadoGradientView(view: View, login: String?) {
    }
}
