package com.cynotor.android.rest.model.installation

/**
 * How the AC remote sends its commands: one code per key, or the whole AC setting at once.
 */
enum class CommandTypeEnum {
    KEY,
    AC_SETTING
}
