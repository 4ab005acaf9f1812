/*
 * Maps store purchase data to domain values, both through PurchaseCategoryEnum.fromProductId: a
 * billing Purchase becomes a SkillActivationStateEnum, and a PurchaseInput becomes a lowercase
 * category name.
 */
package com.cynotor.billing.autoassist.util

import com.android.billingclient.api.Purchase
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationStateEnum
import com.cynotor.common.data.api.model.PurchaseInput

fun Purchase.toSkillActivationState(): SkillActivationStateEnum =
    products
        .map {
            // Only the first product id counts. An empty products list gives null from
            // firstOrNull, which falls to the isAutoRenewing branch.
            PurchaseCategoryEnum.fromProductId(it)
        }.firstOrNull()
        .let {
            when (it) {
                // In-app purchases are ACTIVE whatever isAutoRenewing returns.
                PurchaseCategoryEnum.IN_APP -> {
                    SkillActivationStateEnum.ACTIVE
                }
                else -> {
                    // For every other category, isAutoRenewing alone decides: true gives ACTIVE, false gives
                    // CANCELLED.
                    when (isAutoRenewing) {
                        true -> {
                            SkillActivationStateEnum.ACTIVE
                        }
                        false -> {
                            SkillActivationStateEnum.CANCELLED
                        }
                    }
                }
            }
        }

fun PurchaseInput.getPurchaseCategoryName(): String =
    when (PurchaseCategoryEnum.fromProductId(this.productId)) {
        // Gives "purchases" for in-app products and "subscriptions" for every other category
        // result.
        PurchaseCategoryEnum.IN_APP -> "PURCHASES".lowercase()
        else -> "SUBSCRIPTIONS".lowercase()
    }
