package com.cynotor.common.domain.model.room.state.setting

/**
 * The LEVEL names carry their number, which parseLevelNumber reads.
 */
enum class FanLevelEnum {
    SILENT,
    LEVEL1,
    LEVEL2,
    LEVEL3,
    LEVEL4,
    LEVEL5,
    AUTO
}
