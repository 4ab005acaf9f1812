/*
 * Pairs a feature key with optional target lists of zone types, countries and partners. equals,
 * hashCode and toString are written by hand over all four fields, giving value semantics like a
 * data class.
 */
package com.cynotor.android.onboarding.data.model

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import java.util.ArrayList

class FeatureOrderItem(

    val key: String,

    private val targetZoneTypes: ArrayList<RoomTypeEnum>?,
    private val targetCountries: ArrayList<String>?,
    private val targetPartners: ArrayList<String>?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureOrderItem) return false

        // The lists are compared with ArrayList equality, which depends on order, so [A, B]
        // differs from [B, A]. A null list equals only another null.
        if (key != other.key) return false
        if (targetZoneTypes != other.targetZoneTypes) return false
        if (targetCountries != other.targetCountries) return false
        if (targetPartners != other.targetPartners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null list adds 0, the same as its absent contribution, which keeps hashCode consistent
        // with equals.
        result = 31 * result + (targetZoneTypes?.hashCode() ?: 0)
        result = 31 * result + (targetCountries?.hashCode() ?: 0)
        result = 31 * result + (targetPartners?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeatureOrderItem(key=$key, targetZoneTypes=$targetZoneTypes, targetCountries=$targetCountries, targetPartners=$targetPartners)"
    }
}
