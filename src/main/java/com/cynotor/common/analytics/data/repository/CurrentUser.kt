/*
 * Value holder pairing an email with a home id. equals and hashCode use both fields, so two
 * instances are equal only when both fields match, and toString prints both.
 */
package com.cynotor.common.analytics.data.repository

internal class CurrentUser(
        val email: String,
        val homeId: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentUser) return false

        if (email != other.email) return false
        if (homeId != other.homeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + homeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentUser(email=$email, homeId=$homeId)"
    }
}
