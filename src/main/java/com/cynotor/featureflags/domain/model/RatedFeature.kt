package com.cynotor.featureflags.domain.model

/**
 * Features the user can rate in a rating card.
 */
enum class RatedFeature {
    CARE_AND_PROTECT
}
