/*
 * Maps partner values to UI choices: whether a partner is standard, and which drawable logo to
 * show. Every partner except the two named ones counts as standard, including a null partner.
 */
package com.cynotor.common.ui.resourcemapping

import com.cynotor.R
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.model.home.PartnerEnum.*

fun PartnerEnum?.isStandardPartner(): Boolean = this != GAS_NATURAL_FENOSA && this != THERMONDO

/**
 * Returns 0 where no logo is mapped, both for the four EON entries and for any value not listed.
 */
fun PartnerEnum.getPartnerLogoRes(): Int = when (this) {
    GAS_NATURAL_FENOSA -> R.drawable.ic_naturgy_tado_dark
    THERMONDO -> R.drawable.logo_thermondo_colored
    UNKNOWN, NONE, APPLE -> R.drawable.logo_tado
    DIAGRAL -> R.drawable.logo_diagral
    HOMESERVE -> R.drawable.logo_homeserve
    ENTEGA -> R.drawable.logo_entega
    VIESSMANN -> R.drawable.logo_viessmann
    EON_DE,
    EON_UK,
    EON_IT,
    EON_RO,
    -> 0
    OVO_ENERGY -> R.drawable.logo_ovo
    SSE -> R.drawable.logo_sse
    else -> 0
}

/**
 * Treats 0 as missing. For example, EON_UK gives 0 and falls back to logo_tado, while THERMONDO
 * keeps logo_thermondo_colored.
 */
fun PartnerEnum.getPartnerLogoResOrDefault(): Int =
    getPartnerLogoRes().takeIf { it != 0 } ?: R.drawable.logo_tado
