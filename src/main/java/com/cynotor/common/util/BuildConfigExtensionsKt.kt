/*
 * Yields the application id with any trailing ".debug" removed.
 */
package com.cynotor.common.util

fun productionApplicationId() = "com.cynotor".removeSuffix(".debug")
