/*
 * Serves skill activations from fixed in-code data. Observing yields a map whose only key is
 * AUTO_ASSIST, holding an active partner activation and an active yearly subscription. Updates and
 * clears change nothing, so every subscriber sees the same content whatever was called before.
 */
package com.cynotor.billing.autoassist.data.repository

import com.cynotor.billing.autoassist.domain.model.BillingPeriodEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationModel
import com.cynotor.billing.autoassist.domain.model.SkillActivationStateEnum
import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.billing.autoassist.domain.model.SourceType
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.model.toOptional
import io.reactivex.Observable
import java.util.Date

/**
 * Mocked subscription part
 */
class SkillActivationRepositoryMocked : SkillActivationRepository {

    override fun updateSkillActivations(skillActivations: Map<SkillsEnum, List<SkillActivationModel>?>) {
        //ignored
    }

    /**
     * Emits a single item and completes. The map is rebuilt each time this method is called, so
     * the subscription date is the time of that call.
     */
    override fun observeSkillActivations(): Observable<Optional<Map<SkillsEnum, List<SkillActivationModel>?>>> {
        return Observable.just(getActivations())
    }

    // In case of debugging, here you can change the mocked result
    private fun getActivations(): Optional<Map<SkillsEnum, List<SkillActivationModel>?>>? {
        return autoAssistSubscription().toOptional()
    }

    /**
     * The list order is fixed: the partner activation first, then the yearly subscription.
     */
    private fun autoAssistSubscription() = mapOf(
        SkillsEnum.AUTO_ASSIST to listOf(
            createAppleActivation(),
            createYearlySubscriptionActivation()
        )
    )

    /**
     * A partner-sourced activation carries no product, date, renewal period or cancellation flag;
     * only the partner and the state are set.
     */
    fun createAppleActivation() = SkillActivationModel(
        sourceType = SourceType.PARTNER,
        partner = PartnerEnum.APPLE,
        productId = null,
        subscriptionDate = null,
        state = SkillActivationStateEnum.ACTIVE,
        autoRenewPeriod = null,
        cancelledAtPeriodEnd = null
    )

    /**
     * Uses the current time as the subscription date, so each call produces a different date and
     * the results are not equal to one another.
     */
    fun createYearlySubscriptionActivation() = SkillActivationModel(
        sourceType = SourceType.SUBSCRIPTION,
        partner = null,
        productId = "com.cynotor.skills.autoassist.yearly",
        subscriptionDate = Date(),
        state = SkillActivationStateEnum.ACTIVE,
        autoRenewPeriod = BillingPeriodEnum.YEARLY,
        cancelledAtPeriodEnd = null
    )

    override fun clear() {
        //no cache
    }
}
