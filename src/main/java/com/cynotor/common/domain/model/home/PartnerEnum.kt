package com.cynotor.common.domain.model.home

/**
 * partnerName is the value the backend sends for the partner; UNKNOWN and NONE have none.
 */
enum class PartnerEnum(val partnerName: String?) {
    NONE(null),
    UNKNOWN(null),
    APPLE("APPLE"),
    GAS_NATURAL_FENOSA("GAS_NATURAL_FENOSA"),
    THERMONDO("THERMONDO"),
    DIAGRAL("DIAGRAL"),
    HOMESERVE("HOMESERVE"),
    ENTEGA("ENTEGA"),
    VIESSMANN("VIESSMANN"),
    EON_DE("EON_DE"),
    EON_UK("EON_UK"),
    EON_IT("EON_IT"),
    EON_RO("EON_RO"),
    OVO_ENERGY("OVO_ENERGY"),
    SSE("SSE"),
    PANASONIC("PANASONIC"),
    TINK("TINK"),
    AA_12M_WEBSHOP("AA_12M_WEBSHOP"),
    AA_12M_AMAZON("AA_12M_AMAZON");

    companion object {
        /**
         * Null for a value no partner carries.
         */
        @JvmStatic
        fun fromValue(value: String): PartnerEnum? = values().firstOrNull { it.partnerName == value }

        /**
         * A value no partner carries gives UNKNOWN.
         */
        @JvmStatic
        fun fromString(value: String): PartnerEnum = fromValue(value) ?: UNKNOWN
    }
}
