/*
 * Holds the mutable display state for one Auto Assist activation. This covers what the user may
 * do, where the subscription comes from, its type and date, and ready-made texts. Equality,
 * hashing and toString cover all fourteen properties in the same order. Two distinct instances
 * with the same values are therefore equal. Every property is a var, so changing one after the
 * model is placed in a hash-based set or map changes its hash.
 */
package com.cynotor.billing.autoassist.ui.model

import com.cynotor.billing.autoassist.domain.model.SourceType
import com.cynotor.billing.autoassist.domain.model.SubscriptionType
import java.util.Date

/**
 * This is a data object class, describing the Auto-assist activation
 */

class AutoAssistActivationModel {

    var cancelled = false
    var active = false
    var canReactivate = false
    var canCancel = false
    var canSelectPaymentPlan = false
    var sourceType: SourceType? = null
    var subscriptionType: SubscriptionType? = null
    var subscriptionDate: Date? = null
    /**
     * Texts default to empty strings rather than null, so equals and hashCode use them without
     * null checks.
     */
    var subscriptionDateText: String = ""
    var stateText: String = ""
    var paymentPlanText: String = ""
    var selectedPaymentPlanText: String = ""
    var planManagedBySomeoneElse : Boolean = false
    var activationMessage : String = ""

    /**
     * The identity check is a shortcut. Null and any other type are unequal. After that,
     * properties are compared in declaration order, and the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoAssistActivationModel) return false

        if (cancelled != other.cancelled) return false
        if (active != other.active) return false
        if (canReactivate != other.canReactivate) return false
        if (canCancel != other.canCancel) return false
        if (canSelectPaymentPlan != other.canSelectPaymentPlan) return false
        // Nullable properties compare with Kotlin's ==, so two nulls count as equal.
        if (sourceType != other.sourceType) return false
        if (subscriptionType != other.subscriptionType) return false
        if (subscriptionDate != other.subscriptionDate) return false
        if (subscriptionDateText != other.subscriptionDateText) return false
        if (stateText != other.stateText) return false
        if (paymentPlanText != other.paymentPlanText) return false
        if (selectedPaymentPlanText != other.selectedPaymentPlanText) return false
        if (planManagedBySomeoneElse != other.planManagedBySomeoneElse) return false
        if (activationMessage != other.activationMessage) return false

        return true
    }

    /**
     * Folds each property into the result with the multiply-by-31 scheme, in the same order as
     * equals; a null property contributes 0. Example: cancelled=false hashes to 1237 and
     * active=true to 1231, giving 31*1237+1231 = 39578 before canReactivate is added.
     */
    override fun hashCode(): Int {
        var result = cancelled.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + canReactivate.hashCode()
        result = 31 * result + canCancel.hashCode()
        result = 31 * result + canSelectPaymentPlan.hashCode()
        result = 31 * result + (sourceType?.hashCode() ?: 0)
        result = 31 * result + (subscriptionType?.hashCode() ?: 0)
        result = 31 * result + (subscriptionDate?.hashCode() ?: 0)
        result = 31 * result + subscriptionDateText.hashCode()
        result = 31 * result + stateText.hashCode()
        result = 31 * result + paymentPlanText.hashCode()
        result = 31 * result + selectedPaymentPlanText.hashCode()
        result = 31 * result + planManagedBySomeoneElse.hashCode()
        result = 31 * result + activationMessage.hashCode()
        return result
    }

    /**
     * Prints every property as name=value in declaration order.
     */
    override fun toString(): String {
        return "AutoAssistActivationModel(cancelled=$cancelled, active=$active, canReactivate=$canReactivate, canCancel=$canCancel, canSelectPaymentPlan=$canSelectPaymentPlan, sourceType=$sourceType, subscriptionType=$subscriptionType, subscriptionDate=$subscriptionDate, subscriptionDateText=$subscriptionDateText, stateText=$stateText, paymentPlanText=$paymentPlanText, selectedPaymentPlanText=$selectedPaymentPlanText, planManagedBySomeoneElse=$planManagedBySomeoneElse, activationMessage=$activationMessage)"
    }

}
