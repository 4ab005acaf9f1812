/*
 * Serializable postal address; second address line and state may be null.
 */
package com.cynotor.common.domain.model.home

import java.io.Serializable

data class HomeAddressModel(
    val addressLine1: String,
    val addressLine2: String?,
    val zipCode: String,
    val city: String,
    val state: String?,
    val country: String
) : Serializable
