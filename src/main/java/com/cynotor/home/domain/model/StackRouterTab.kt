package com.cynotor.home.domain.model

/**
 * Tabs of the web app's stack router; mapped one to one onto [HomeSection].
 */
enum class StackRouterTab {
    HOME,
    SETTINGS,
    MORE
}
