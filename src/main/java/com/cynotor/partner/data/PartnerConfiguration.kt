/*
 * Holds one partner's display texts, privacy policy link and feature switches, with two factory
 * functions for the cases where no partner applies or the partner name is not recognised.
 */
package com.cynotor.partner.data

import com.cynotor.common.domain.model.home.PartnerEnum

data class PartnerConfiguration(
    val partnerEnum: PartnerEnum,
    val shortName: String,
    val fullName: String,
    val address: String,
    val privacyPolicyURL: String?,
    val coBranding: Boolean,
    val customerManagedAutoAssist: Boolean,
    val allowSkillBasedAppUpgrade: Boolean,
) {
    companion object {
        /**
         * Uses NONE with blank texts and a null policy URL, but leaves customer-managed auto
         * assist and skill-based upgrade switched on, so these features stay available when no
         * partner is set.
         */
        fun empty() = PartnerConfiguration(
            partnerEnum = PartnerEnum.NONE,
            shortName = "",
            fullName = "",
            address = "",
            privacyPolicyURL = null,
            coBranding = false,
            customerManagedAutoAssist = true,
            allowSkillBasedAppUpgrade = true,
        )

        /**
         * Fills the texts from the given name, so "Foo" yields "Foo NAME", "Foo FULLNAME" and "Foo
         * ADDRESS". The privacy URL is an empty string here, while empty() uses null.
         */
        fun forUnknownPartner(partnerName: String): PartnerConfiguration = PartnerConfiguration(
            partnerEnum = PartnerEnum.UNKNOWN,
            shortName = "$partnerName NAME",
            fullName = "$partnerName FULLNAME",
            address = "$partnerName ADDRESS",
            privacyPolicyURL = "",
            coBranding = false,
            customerManagedAutoAssist = true,
            allowSkillBasedAppUpgrade = true,
        )
    }
}
