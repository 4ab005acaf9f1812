/*
 * Serializable record of a partner consent: the partner enum, a partner string and an optional
 * list of additional consents.
 */
package com.cynotor.common.domain.model.home

import java.io.Serializable

data class ConsentModel(
    val partner: PartnerEnum,
    val partnerString: String,
    val additionalConsents: List<AdditionalConsentEnum>?
) : Serializable {

    /**
     * Matches data-class equality; list comparison is ordered, so the same consents in another
     * order make two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentModel) return false

        if (partner != other.partner) return false
        if (partnerString != other.partnerString) return false
        if (additionalConsents != other.additionalConsents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = partner.hashCode()
        result = 31 * result + partnerString.hashCode()
        result = 31 * result + (additionalConsents?.hashCode() ?: 0)
        return result
    }

}
