package com.cynotor.home.settings.domain.model

enum class AppearanceEnum {
    SYSTEM_DEFAULT,
    LIGHT,
    DARK
}
