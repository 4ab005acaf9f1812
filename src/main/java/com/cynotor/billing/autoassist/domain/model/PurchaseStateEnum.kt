package com.cynotor.billing.autoassist.domain.model

/**
 * Store state of a subscription as the backend reports it in the subscription details.
 */
enum class PurchaseStateEnum {
    ON_HOLD
}
