/*
 * Gson-serializable body carrying one boolean under the JSON key childLockEnabled.
 */
package com.cynotor.device.data.entity

import com.google.gson.annotations.SerializedName

data class ChildLockEnabledBodyEntity(
    @SerializedName("childLockEnabled")
    private val childLockEnabled: Boolean
)
