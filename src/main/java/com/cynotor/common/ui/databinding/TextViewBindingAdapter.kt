/*
 * TextView binding adapters: one renders an HTML string with tappable links, the other sets text
 * from a string resource and treats id 0 as empty.
 */
package com.cynotor.common.ui.databinding

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewBindingAdapter {

    @BindingAdapter("bindHtmlText")
    @JvmStatic
    fun bindHtmlText(textView: TextView, text: String) {
        try {
            // LinkMovementMethod lets the link spans produced by Html.fromHtml react to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
        }
        textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
    }

    @BindingAdapter("bindTextResource")
    @JvmStatic
    fun bindTextResource(textView: TextView, resource: Int) {
        // Id 0 names no resource, and setText(0) would throw, so 0 clears the text instead.
        if (resource == 0) {
            textView.text = ""

            return
        }
        textView.setText(resource)
    }
}
