/*
 * Mutable holder for a contact's non-null name, email and phone.
 */
package com.cynotor.android.rest.model

data class ContactDetails(
    var name: String,
    var email: String,
    var phone: String
)
