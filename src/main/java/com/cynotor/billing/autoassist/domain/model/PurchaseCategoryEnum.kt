package com.cynotor.billing.autoassist.domain.model

import com.cynotor.billing.data.BillingConstants

/**
 * Play product category and the product ids queried for it. Every known product is a
 * subscription; no in-app product id is sold.
 */
enum class PurchaseCategoryEnum(val productIds: List<String>) {
    IN_APP(emptyList()),
    SUBSCRIPTION(
        (BillingConstants.autoAssistSkillProducts + BillingConstants.PRODUCT_SKILL_BALANCE_HP).toList()
    );

    companion object {
        /**
         * Null for a product id that no category lists.
         */
        @JvmStatic
        fun fromProductId(productId: String): PurchaseCategoryEnum? =
            values().firstOrNull { productId in it.productIds }
    }
}
