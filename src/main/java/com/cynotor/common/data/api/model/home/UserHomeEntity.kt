/*
 * Identifies one of a user's homes by numeric id and optional name.
 */
package com.cynotor.common.data.api.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserHomeEntity(
    val id: Int,
    val name: String?,
) : Parcelable
