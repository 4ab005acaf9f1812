/*
 * Binds the layout attribute "src" on an ImageButton, so a bound Drawable becomes the button's
 * image.
 */
package com.cynotor.common.ui.databinding

import android.graphics.drawable.Drawable
import android.widget.ImageButton
import androidx.databinding.BindingAdapter

object ImageButtonBindingAdapter {
    @JvmStatic
    @BindingAdapter("src")
    fun setImageDrawable(view: ImageButton, drawable: Drawable) {
        view.setImageDrawable(drawable)
    }
}
