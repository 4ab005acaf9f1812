package com.cynotor.common.util

import androidx.fragment.app.Fragment

/**
 * Returns true if it's a tablet
 */
fun Fragment.isTablet(): Boolean = resources.isTablet()

/**
 * The first of the target fragment, the parent fragment and the activity that is a [T], or null.
 */
inline fun <reified T : Any> Fragment.findInstance(): T? =
    @Suppress("DEPRECATION")
    listOf(targetFragment, parentFragment, activity).findFirstInstance(T::class.java)
