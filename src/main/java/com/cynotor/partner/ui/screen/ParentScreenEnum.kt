package com.cynotor.partner.ui.screen

/**
 * The screen that opened the partner consent flow; passed as a Serializable intent extra.
 */
enum class ParentScreenEnum {
    INSTALLATION,
    STARTUP,
    SETTINGS
}
