package com.cynotor.billing.autoassist.domain.model

/**
 * Recurring period of a subscription offer (Play's "P1M" / "P1Y").
 */
enum class BillingPeriodEnum {
    MONTHLY,
    YEARLY
}
