package com.cynotor.common.util

import androidx.fragment.app.Fragment

/**
 * Returns true if it's a tablet
 */
fun Fragment.isTablet(): Boolean = resources.isTablet()
