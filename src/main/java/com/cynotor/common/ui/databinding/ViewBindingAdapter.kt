package com.cynotor.common.ui.databinding

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter

object ViewBindingAdapter {

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(view: View, value: Boolean?) {
        // Null and false both give GONE.
        view.visibility = if (value == true) View.VISIBLE else View.GONE
    }

    /**
     * Shows the bar while loading and hides it otherwise; null counts as not loading.
     */
    @BindingAdapter("loading")
    @JvmStatic
    fun setLoading(progressBar: ContentLoadingProgressBar, loading: Boolean?) {
        if (loading == true) progressBar.show() else progressBar.hide()
    }

    /**
     * Shows the view or makes it invisible; unlike [bindVisible] it keeps its place in the layout.
     */
    @BindingAdapter("shown")
    @JvmStatic
    fun setShown(view: View, shown: Boolean?) {
        view.visibility = if (shown == true) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("active")
    @JvmStatic
    fun setActive(view: View, active: Boolean?) {
        view.isActivated = active == true
    }

    /**
     * A cooling setting's icon is shown while the room has a value for that setting and gone
     * otherwise.
     */
    @BindingAdapter("settingIcon")
    @JvmStatic
    fun setSettingIcon(view: View, setting: Any?) {
        view.visibility = if (setting != null) View.VISIBLE else View.GONE
    }

    @BindingAdapter("selected")
    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }
}
