package com.cynotor.common.ui.ext

import androidx.recyclerview.widget.RecyclerView

import com.cynotor.common.util.hideKeyboard

/**
 * Hide the keyboard when scrolling.
 */
fun RecyclerView.hideKeyboardOnScroll() {
    // Scroll listener that hides the keyboard whenever the scroll state of the list changes.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        // Runs on every scroll state change, including the start of a drag, so the keyboard closes
        // as soon as scrolling begins.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            recyclerView.hideKeyboard()
        }
    })
}
