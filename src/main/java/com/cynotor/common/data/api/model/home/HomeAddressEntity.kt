/*
 * Holds a postal address as a mutable serializable entity with value-based equality, and copies it
 * field by field into HomeAddressModel. The four lateinit fields must be assigned before equals,
 * hashCode, toString or the mapping read them, or an UninitializedPropertyAccessException is
 * thrown.
 */
package com.cynotor.common.data.api.model.home

import com.cynotor.common.domain.model.home.HomeAddressModel
import java.io.Serializable

class HomeAddressEntity : Serializable {

    lateinit var addressLine1: String
    var addressLine2: String? = null
    lateinit var zipCode: String
    lateinit var city: String
    var state: String? = null
    lateinit var country: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeAddressEntity) return false

        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (zipCode != other.zipCode) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Folds the fields in with factor 31 in the same order as equals, and a null addressLine2 or
     * state adds 0, so addresses equal under equals always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = addressLine1.hashCode()
        result = 31 * result + (addressLine2?.hashCode() ?: 0)
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeAddressEntity(addressLine1=$addressLine1, addressLine2=$addressLine2, zipCode=$zipCode, city=$city, state=$state, country=$country)"
    }
}

fun HomeAddressEntity.toHomeAddressModel() = HomeAddressModel(addressLine1, addressLine2, zipCode, city, state, country)
