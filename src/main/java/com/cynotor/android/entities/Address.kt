package com.cynotor.android.entities

import java.io.Serializable

data class Address(
    val addressLine1: String,
    val addressLine2: String?,
    val zipCode: String,
    val city: String,
    val region: String?,
    val country: String
) : Serializable
