/*
 * Builds a display-ready subscription offer from a PurchaseOfferModel and its Play Billing
 * ProductDetails, with localized text resolved through StringRepository. create reads the offer's
 * pricing phases: the last phase gives the regular price, micros and currency, and the first gives
 * the discounted price. The price label comes from getTrialPriceLabel, which branches on billing
 * period, then on free-trial category, then on product id and offer id for a few special cases.
 * Percent values become display strings, and zero and null are both shown as an empty string.
 */
package com.cynotor.billing.common.ui.model

import com.android.billingclient.api.ProductDetails
import com.cynotor.R
import com.cynotor.billing.autoassist.domain.model.BillingPeriodEnum
import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.util.formatPrice
import com.cynotor.common.util.formatTrialPrice

/**
 * Holds only values ready for display; saveVisible and saveAmountText are derived from the same
 * percent, so a zero or null saving gives false and an empty string together.
 */
data class PurchaseOfferUiModel(
    val productDetails: ProductDetails,
    val offerId: String?,
    val planType: PlanType?,
    val priceValue: String,
    val priceInMicros: Long,
    val currencyCode: String,
    val trialLabel: String?,
    val pricePattern: String,
    val saveVisible: Boolean,
    val saveAmountText: String,
    val purchaseDescription: String,
    val freeTrialCategory: FreeTrialTypeEnum,
    val offerToken: String,
    val discountedPriceValue: String,
    val discountAmountText: String
) {
    companion object {
        /**
         * Picks a string resource by billing period, then by trial category, and wraps it in
         * formatTrialPrice; NONE uses formatPrice instead. Any billing period other than MONTHLY
         * or YEARLY returns an empty string.
         */
        fun getTrialPriceLabel(
            purchaseOfferModel: PurchaseOfferModel,
            stringRepository: StringRepository
        ): String {
            when (purchaseOfferModel.planType) {
                BillingPeriodEnum.MONTHLY -> {
                    return when (purchaseOfferModel.freeTrialCategory) {
                        FreeTrialTypeEnum.THIRTY_DAYS -> {
                            formatTrialPrice(stringRepository.formatCharSequence(R.string.subscriptions_plans_monthly_trialPriceLabel))
                        }

                        FreeTrialTypeEnum.SIX_MONTHS -> {
                            formatTrialPrice(stringRepository.formatCharSequence(R.string.subscriptions_plans_monthly_sixMonthsTrialPriceLabel))
                        }

                        // THREE_MONTHS always uses the label that includes a device purchase,
                        // whatever the product id.
                        FreeTrialTypeEnum.THREE_MONTHS -> {
                            formatTrialPrice(
                                stringRepository.formatCharSequence(
                                    R.string.subscriptions_balance_hp_plans_monthly_trialPriceLabelInclDevicePurchase
                                )
                            )
                        }

                        FreeTrialTypeEnum.SEVEN_DAYS -> {
                            formatTrialPrice(stringRepository.formatCharSequence(R.string.subscriptions_plans_monthly_sevenDayTrialPriceLabel))
                        }

                        // Only the product "com.cynotor.skills.balance.hp" gets the
                        // device-purchase label; every other product gets the plain monthly trial
                        // label.
                        FreeTrialTypeEnum.ONE_YEAR -> {
                            val productId = purchaseOfferModel.productDetails.productId
                            if (productId == "com.cynotor.skills.balance.hp") {
                                formatTrialPrice(
                                    stringRepository.formatCharSequence(
                                        R.string.subscriptions_balance_hp_plans_monthly_trialPriceLabelInclDevicePurchase
                                    )
                                )
                            } else {
                                formatTrialPrice(stringRepository.formatCharSequence(R.string.subscriptions_balance_hp_plans_monthly_trialPriceLabel))
                            }
                        }

                        FreeTrialTypeEnum.NONE -> {
                            formatPrice(stringRepository.formatCharSequence(R.string.subscriptions_plans_monthly_priceLabel))
                        }
                    }
                }

                BillingPeriodEnum.YEARLY -> {
                    return when (purchaseOfferModel.freeTrialCategory) {
                        FreeTrialTypeEnum.THIRTY_DAYS ->
                            formatTrialPrice(
                                stringRepository.formatCharSequence(R.string.subscriptions_plans_yearly_trialPriceLabel)
                            )

                        FreeTrialTypeEnum.SIX_MONTHS ->
                            formatTrialPrice(
                                stringRepository.formatCharSequence(R.string.subscriptions_plans_yearly_sixMonthsTrialPriceLabel)
                            )

                        FreeTrialTypeEnum.THREE_MONTHS ->
                            formatTrialPrice(
                                stringRepository.formatCharSequence(R.string.subscriptions_balance_hp_plans_yearly_trialPriceLabelInclDevicePurchase)
                            )

                        FreeTrialTypeEnum.SEVEN_DAYS ->
                            formatTrialPrice(
                                stringRepository.formatCharSequence(R.string.subscriptions_plans_yearly_sevenDayTrialPriceLabel)
                            )

                        // baseId holds the offer id, which may be null; the safe call in the
                        // discount check makes a null id fall through to the product checks.
                        FreeTrialTypeEnum.ONE_YEAR -> {
                            val baseId = purchaseOfferModel.subscriptionOfferDetails.offerId
                            val productId = purchaseOfferModel.productDetails.productId
                            // Branches are tried in order and the first match wins. For example,
                            // autoassist with offer "one-year-free" gets the unwrapped tink label
                            // from formatString, autoassist with an offer id containing
                            // "discount-yearly" gets an empty string, and autoassist with a null
                            // offer id falls to the else branch.
                            when {
                                productId == "com.cynotor.skills.autoassist" && baseId == "one-year-free" ->
                                    stringRepository.formatString(R.string.subscriptions_tink_priceLabel)

                                productId == "com.cynotor.skills.autoassist" && baseId?.contains("discount-yearly") == true ->
                                    ""

                                productId == "com.cynotor.skills.balance.hp" ->
                                    formatTrialPrice(
                                        stringRepository.formatCharSequence(R.string.subscriptions_plans_yearly_trialPricePatternLabel)
                                    )

                                else ->
                                    formatTrialPrice(
                                        stringRepository.formatCharSequence(R.string.subscriptions_balance_hp_plans_yearly_trialPriceLabel)
                                    )
                            }
                        }


                        FreeTrialTypeEnum.NONE -> {
                            formatPrice(stringRepository.formatCharSequence(R.string.subscriptions_plans_yearly_priceLabel))
                        }
                    }
                }

                else -> return ""
            }
        }

        /**
         * Builds the UI model from the domain model. The pricing phase list must not be empty:
         * each firstOrNull() or lastOrNull() is followed by !!, which throws NullPointerException
         * on an empty list.
         */
        fun create(
            it: PurchaseOfferModel,
            stringRepository: StringRepository
        ): PurchaseOfferUiModel {
            val pricingPhaseList = it.subscriptionOfferDetails.pricingPhases.pricingPhaseList

            val productDetails = it.productDetails
            val offerId = it.subscriptionOfferDetails.offerId
            // Gives null for any billing period that is not MONTHLY or YEARLY, which matches the
            // empty price label getTrialPriceLabel returns for those periods.
            val planType = when (it.planType) {
                BillingPeriodEnum.MONTHLY -> PlanType.Monthly(
                    stringRepository.formatString(
                        R.string.subscriptions_plans_monthly_title
                    )
                )

                BillingPeriodEnum.YEARLY -> PlanType.Yearly(
                    stringRepository.formatString(
                        R.string.subscriptions_plans_yearly_title
                    )
                )

                else -> null
            }

            // The last phase is read as the regular recurring price. With phases [0.99 intro, 9.99
            // recurring], priceValue is 9.99 and discountedPriceValue is 0.99. With only one
            // phase, both values are the same.
            val priceValue = pricingPhaseList.lastOrNull()!!.formattedPrice
            val priceInMicros = pricingPhaseList.lastOrNull()!!.priceAmountMicros
            val currencyCode = pricingPhaseList.lastOrNull()!!.priceCurrencyCode

            // Uses the same product and offer id test as the tink price label branch in
            // getTrialPriceLabel, so the two labels appear together.
            val trialLabel = if (it.productDetails.productId == "com.cynotor.skills.autoassist" && offerId == "one-year-free")
                stringRepository.formatString(R.string.subscriptions_tink_trialLabel)
            else null
            val pricePattern = getTrialPriceLabel(it, stringRepository)
            // Shows the saving only for a non-null, non-zero percent. For example, 20 gives true
            // and "20%", while 0 gives false and "".
            val isSaveVisible = it.saveAmountInPercent != null && it.saveAmountInPercent != 0
            val saveAmountText = when (val save = it.saveAmountInPercent) {
                0, null -> ""
                else -> "$save%"
            }

            val freeTrialCategory = it.freeTrialCategory

            val offerToken = it.subscriptionOfferDetails.offerToken
            val discountedPriceValue = pricingPhaseList.firstOrNull()!!.formattedPrice
            // Unlike saveAmountText, this string has no percent sign. For example, 15 gives "15",
            // and 0 or null gives "".
            val discountAmountText = when (val discount = it.discountAmountInPercent) {
                0, null -> ""
                else -> "$discount"
            }

            // Always empty; nothing in create sets a description.
            val purchaseDescription =
                ""

            // Arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return PurchaseOfferUiModel(
                productDetails,
                offerId,
                planType,
                priceValue,
                priceInMicros,
                currencyCode,
                trialLabel,
                pricePattern,
                isSaveVisible,
                saveAmountText,
                purchaseDescription,
                freeTrialCategory,
                offerToken,
                discountedPriceValue,
                discountAmountText

            )
        }
    }
}
