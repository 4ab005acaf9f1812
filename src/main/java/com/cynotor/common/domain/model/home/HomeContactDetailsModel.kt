/*
 * Serializable contact record holding a name, email and phone number.
 */
package com.cynotor.common.domain.model.home

import java.io.Serializable

data class HomeContactDetailsModel(
    val name: String,
    val email: String,
    val phone: String
) : Serializable
