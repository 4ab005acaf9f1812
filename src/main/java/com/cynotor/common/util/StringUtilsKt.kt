package com.cynotor.common.util

/**
 * Converts snake_case to camelCase
 */
internal fun String.toCamelCase(): String {
    // "HOME_ZONE_id" becomes "home_zone_id", then "HomeZoneId". Empty parts from "a__b" vanish,
    // giving "AB".
    val builder = lowercase().split("_").joinToString("") { capitalizeFirst(it) }
    // Empty input returns empty. Otherwise "HomeZoneId" becomes "homeZoneId".
    return if (builder.isNotEmpty()) "${builder[0].lowercase()}${builder.substring(1)}" else builder
}

/**
 * Capitalizes the first character of the string
 */
internal fun capitalizeFirst(part: String): CharSequence {
    return if (part.isNotEmpty()) "${part[0].uppercase()}${part.substring(1)}" else part
}
