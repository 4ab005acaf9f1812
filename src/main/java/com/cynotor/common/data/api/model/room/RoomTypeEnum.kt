/*
 * Three room kinds used by the API room model.
 */
package com.cynotor.common.data.api.model.room

enum class RoomTypeEnum {
    HEATING,
    AIR_CONDITIONING,
    HOT_WATER
}
