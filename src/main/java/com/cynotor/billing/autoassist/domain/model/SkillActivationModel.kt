package com.cynotor.billing.autoassist.domain.model

import com.cynotor.common.domain.model.home.PartnerEnum

import java.util.Date

/**
 * Domain model of partners activations.
 *
 * @property source the activation source.
 * @property sponsor the owner/provider of the activation.
 * @property productId the product id of the active product.
 * @property expirationDate the date of when the subscription will stop being active, can be null.
 * @property status the subscription status.
 */
data class SkillActivationModel(
    val source: SourceType,
    val sponsor: PartnerEnum?,
    val productId: String?,
    val expirationDate: Date?,
    val status: SkillActivationStateEnum,
    val billingPeriod: BillingPeriodEnum?,
    val type: SubscriptionType?
)
