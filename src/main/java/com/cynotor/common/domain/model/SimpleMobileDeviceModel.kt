/*
 * Holds a mobile device's numeric id and name.
 */
package com.cynotor.common.domain.model

data class SimpleMobileDeviceModel(
    val id: Int,
    val name: String,
)
