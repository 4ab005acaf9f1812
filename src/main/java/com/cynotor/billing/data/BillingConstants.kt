/*
 * Holds the store product IDs and offer-name strings that the billing code compares against. It
 * also builds two sets that group the AutoAssist product IDs for membership checks.
 */
package com.cynotor.billing.data

object BillingConstants {
    // AutoAssist
    const val PRODUCT_SKILL_AUTO_ASSIST = "com.cynotor.skills.autoassist"
    const val PRODUCT_SKILL_AUTO_ASSIST_YEARLY = "com.cynotor.skills.autoassist.yearly"
    const val PRODUCT_SKILL_AUTO_ASSIST_MONTHLY = "com.cynotor.skills.autoassist.monthly"
    /**
     * Each suffixed ID is a separate product string, so a lookup in the sets below matches it only
     * because it is listed there by name.
     */
    const val PRODUCT_SKILL_AUTO_ASSIST_YEARLY_TRIAL_YEAR_FREE = "com.cynotor.skills.autoassist.yearly.rev2"
    const val PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_TRIAL = "com.cynotor.skills.autoassist.monthly.rev2"
    const val PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_OR_6_MONTHS_TRIAL = "com.cynotor.skills.autoassist.monthly.rev3"
    const val PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_OR_6_MONTHS_TRIAL = "com.cynotor.skills.autoassist.yearly.rev3"
    const val PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_TRIAL_PRICING_TEST_A = "com.cynotor.skills.autoassist.monthly.rev4"
    const val PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_TRIAL_PRICING_TEST_B = "com.cynotor.skills.autoassist.monthly.rev5"
    const val PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_TRIAL_PRICING_TEST_A = "com.cynotor.skills.autoassist.yearly.rev4"
    const val PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_TRIAL_PRICING_TEST_B = "com.cynotor.skills.autoassist.yearly.rev5"

    /**
     * This ID is in neither AutoAssist set below, so contains checks on those sets are false for
     * it.
     */
    const val PRODUCT_SKILL_BALANCE_HP = "com.cynotor.skills.balance.hp"

    // One year free offers
    const val AA_ONE_YEAR_FREE_OFFER_ID = "one-year-free"
    /**
     * HasAALastResortOfferUseCase compares this for equality with each offer's offerName, so the
     * letter case must match exactly.
     */
    const val AA_ONE_YEAR_FREE_LAST_RESORT_OFFER = "LastResortOffer"
    const val AA_ONE_YEAR_DISCOUNTS_POSTFIX = "discount-yearly"

    /**
     * Holds every AutoAssist product ID declared above, eleven in all; order does not matter
     * because lookups on a set go by contains.
     */
    val autoAssistSkillProducts = setOf(
        PRODUCT_SKILL_AUTO_ASSIST,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_TRIAL_YEAR_FREE,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_TRIAL,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_OR_6_MONTHS_TRIAL,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_OR_6_MONTHS_TRIAL,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_TRIAL_PRICING_TEST_A,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_TRIAL_PRICING_TEST_A,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_TRIAL_PRICING_TEST_B,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_TRIAL_PRICING_TEST_B
    )

    /**
     * Holds the same IDs as autoAssistSkillProducts except the bare PRODUCT_SKILL_AUTO_ASSIST. A
     * contains check here is false for that one ID and true for the other ten.
     */
    val inactiveAutoAssistSkillProducts = setOf(
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_TRIAL,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_TRIAL_YEAR_FREE,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_OR_6_MONTHS_TRIAL,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_OR_6_MONTHS_TRIAL,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_TRIAL_PRICING_TEST_A,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_TRIAL_PRICING_TEST_A,
        PRODUCT_SKILL_AUTO_ASSIST_MONTHLY_7_DAYS_TRIAL_PRICING_TEST_B,
        PRODUCT_SKILL_AUTO_ASSIST_YEARLY_7_DAYS_TRIAL_PRICING_TEST_B
    )
}
