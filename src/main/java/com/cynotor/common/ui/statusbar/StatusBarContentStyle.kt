package com.cynotor.common.ui.statusbar

/**
 * The colour of the status bar's content (icons and text): LIGHT content sits on a dark background.
 */
enum class StatusBarContentStyle {
    LIGHT,
    DARK
}
