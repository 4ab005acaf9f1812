package com.cynotor.home.domain.model

/**
 * Sections of the home screen; mapped one to one onto [StackRouterTab].
 */
enum class HomeSection {
    Home,
    Settings,
    More
}
