package com.cynotor.home.data.model

/**
 * Room widget states drawn with a fixed gradient instead of one derived from the setting.
 */
enum class WidgetFixedColors {
    NO_REMOTE_ACCESS,
    OFF,
    HOTWATER_ON
}
