package com.cynotor.android.rest.model.installation

/**
 * The AC modes an installation can learn and select.
 */
enum class ModeEnum {
    COOL,
    HEAT,
    DRY,
    FAN,
    AUTO
}
