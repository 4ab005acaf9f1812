package com.cynotor.home.ui

import android.app.Activity
import android.net.Uri

/**
 * Intent extra keys for home navigation.
 */
const val DEEP_LINK_KEY = "deepLink"
const val KEY_WITH_TRANSITION = "transition"

/**
 * Implemented by ThrottledHomeRouterImpl, which throttles navigate.
 */
interface HomeRouter : BaseHomeRouter {
    fun navigate(activity: Activity?, uri: Uri)
}
