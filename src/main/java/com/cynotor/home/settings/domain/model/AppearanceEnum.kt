package com.cynotor.home.settings.domain.model

/**
 * App appearance chosen by the user; stored by name.
 */
enum class AppearanceEnum {
    LIGHT,
    DARK,
    SYSTEM_DEFAULT
}
