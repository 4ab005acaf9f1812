/*
 * Holds a home's contact name, email and phone as a serializable entity with value equality, and
 * maps them to HomeContactDetailsModel. All three are lateinit, so each must be assigned before
 * equals, hashCode, toString or the mapping reads it.
 */
package com.cynotor.common.data.api.model.home

import com.cynotor.common.domain.model.home.HomeContactDetailsModel
import java.io.Serializable

class HomeContactDetailsEntity : Serializable {
    lateinit var name: String
    lateinit var email: String
    lateinit var phone: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeContactDetailsEntity) return false

        if (name != other.name) return false
        if (email != other.email) return false
        if (phone != other.phone) return false

        return true
    }

    /**
     * Folds fields in the same order equals checks them.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeContactDetailsEntity(name=$name, email=$email, phone=$phone)"
    }

}

fun HomeContactDetailsEntity.toHomeContactDetailsModel() = HomeContactDetailsModel(name, email, phone)
