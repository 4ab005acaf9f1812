package com.cynotor.home.ui

/**
 * Intent extra keys for home navigation.
 */
const val DEEP_LINK_KEY = "deepLink"
const val KEY_WITH_TRANSITION = "transition"

/**
 * Marker type implemented by ThrottledHomeRouterImpl.
 */
interface HomeRouter : BaseHomeRouter
