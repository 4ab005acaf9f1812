package com.cynotor.billing.autoassist.domain.model

/**
 * Kind of a subscription activation as the backend sends it.
 */
enum class SubscriptionType {
    TRIAL
}
