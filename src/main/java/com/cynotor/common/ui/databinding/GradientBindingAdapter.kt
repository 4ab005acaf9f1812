package com.cynotor.common.ui.databinding

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.cynotor.common.data.model.ResourceIdPair

object GradientBindingAdapter {

    @Suppress("UNUSED_PARAMETER")
    @BindingAdapter(value = ["loginType"], requireAll = true)
    fun setTadoGradientView(view: View, login: String?) {
    }

    /**
     * Paints the view's background from the first colour resource at the top to the second at the
     * bottom. A null pair leaves the background as it is.
     */
    @BindingAdapter("gradient")
    @JvmStatic
    fun setGradient(view: View, gradient: ResourceIdPair?) {
        gradient ?: return
        view.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(view.context, gradient.res1),
                ContextCompat.getColor(view.context, gradient.res2)
            )
        )
    }
}
