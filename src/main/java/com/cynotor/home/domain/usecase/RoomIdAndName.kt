/*
 * Id and name pair whose data-class equality makes a rename a different value.
 */
package com.cynotor.home.domain.usecase

internal data class RoomIdAndName(
    val id: Int,
    val name: String,
)
