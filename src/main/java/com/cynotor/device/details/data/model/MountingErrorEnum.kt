package com.cynotor.device.details.data.model

/**
 * Why a device could not be mounted: E for a generic mounting error, OTHER for one the app does
 * not know.
 */
enum class MountingErrorEnum {
    E,
    OTHER
}
