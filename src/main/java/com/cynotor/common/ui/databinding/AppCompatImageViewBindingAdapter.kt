/*
 * Data-binding adapters that set an AppCompatImageView's drawable from a resource id and tint the
 * image with one colour. The drawable comes in two forms: a plain one, and a nullable one that
 * also switches the view's visibility.
 */
package com.cynotor.common.ui.databinding

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("tadoImage")
fun AppCompatImageView.bindTadoImage(@DrawableRes resource: Int) {
    setImageResource(resource)
}

@BindingAdapter("tadoImage")
fun AppCompatImageView.bindTadoImage(@DrawableRes resource: Int?) {
    isVisible = resource != 0

    // A null or zero id reaches setImageResource as 0, which clears the drawable.
    resource?.takeIf { it != 0 }.let { setImageResource(it ?: 0) }
}

@BindingAdapter("tint")
fun AppCompatImageView.setTint(@ColorInt color: Int) {
    // ColorStateList.valueOf applies the same colour in every view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
