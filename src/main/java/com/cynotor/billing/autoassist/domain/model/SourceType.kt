package com.cynotor.billing.autoassist.domain.model

/**
 * Where a skill activation comes from: a partner deal or a store subscription.
 */
enum class SourceType {
    PARTNER,
    SUBSCRIPTION
}
