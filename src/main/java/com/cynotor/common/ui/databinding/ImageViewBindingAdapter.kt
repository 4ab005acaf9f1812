/*
 * Binding adapters that set an ImageView's drawable from a resource id, either always or hiding
 * the view when there is none, and pick the level of a level-list drawable.
 */
package com.cynotor.common.ui.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageViewBindingAdapter {

    @BindingAdapter("bindImageResource")
    @JvmStatic
    fun bindImageResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    @BindingAdapter("bindImageResourceOrHide")
    @JvmStatic
    fun bindImageResourceOrHide(imageView: ImageView, resource: Int?) {
        // Null and 0 both mean no image; the view becomes GONE and keeps whatever drawable it had.
        if (resource != null && resource != 0) {
            with(imageView) {
                // VISIBLE is set again because an earlier binding pass may have left the view
                // GONE.
                visibility = View.VISIBLE
                setImageResource(resource)
            }
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Selects the level of a level-list drawable; null selects level 0.
     */
    @BindingAdapter("imageLevel")
    @JvmStatic
    fun setImageLevel(imageView: ImageView, level: Int?) {
        imageView.setImageLevel(level ?: 0)
    }
}
