/*
 * Declares the contract for turning a partner value into its configuration.
 */
package com.cynotor.partner.domain

import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.partner.data.PartnerConfiguration

interface PartnerConfigLoader {
    fun loadConfiguration(partner: PartnerEnum): PartnerConfiguration
}
