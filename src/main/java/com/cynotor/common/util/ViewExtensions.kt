package com.cynotor.common.util

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the layout space, unlike INVISIBLE in makeInvisible.
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}
