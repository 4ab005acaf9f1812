package com.cynotor.billing.autoassist.domain.model

/**
 * Length of the free first phase of a subscription offer; NONE when the offer has no trial.
 */
enum class FreeTrialTypeEnum {
    NONE,
    SEVEN_DAYS,
    THIRTY_DAYS,
    THREE_MONTHS,
    SIX_MONTHS,
    ONE_YEAR
}
