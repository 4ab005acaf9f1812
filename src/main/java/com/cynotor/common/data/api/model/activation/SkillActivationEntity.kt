/*
 * Describes one skill activation: where it came from, an optional sponsor and product id, an
 * expiration date, its state, a billing period and a subscription type. It implements
 * java.io.Serializable, so every field's type must also be serializable for an instance to be
 * written out.
 */
package com.cynotor.common.data.api.model.activation

import com.cynotor.billing.autoassist.domain.model.BillingPeriodEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationStateEnum
import com.cynotor.billing.autoassist.domain.model.SourceType
import com.cynotor.billing.autoassist.domain.model.SubscriptionType
import com.cynotor.common.domain.model.home.PartnerEnum
import java.io.Serializable
import java.util.Date

data class SkillActivationEntity(
    val source: SourceType,
    val sponsor: PartnerEnum?,
    val productId: String?,
    val expirationDate: Date?,
    val status: SkillActivationStateEnum,
    val billingPeriod: BillingPeriodEnum?,
    val type: SubscriptionType?,
) : Serializable
