/*
 * Gson-mapped manufacturer record from the API, where either field may be null.
 */
package com.cynotor.acinstallation.data.entity

import com.google.gson.annotations.SerializedName

data class BrandEntity(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
)
