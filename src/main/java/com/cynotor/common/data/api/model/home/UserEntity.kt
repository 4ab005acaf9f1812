/*
 * Bundles a user's optional profile strings with their mobile devices and homes; Parcelize
 * generates the Parcelable implementation.
 */
package com.cynotor.common.data.api.model.home

import android.os.Parcelable
import com.cynotor.common.data.api.model.mobileDevice.MobileDeviceEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserEntity(
    val email: String?,
    val name: String?,
    val username: String?,
    val locale: String?,
    val mobileDevices: List<MobileDeviceEntity>,
    val homes: List<UserHomeEntity>
) : Parcelable
