/*
 * Navigation contract for billing: opening subscription settings or a URL, launching a purchase
 * flow, and opening Balance Hp from a given context or activity.
 */
package com.cynotor.billing.common.domain

import android.app.Activity
import android.content.Context

import com.cynotor.billing.common.domain.model.ProductDetailsWrapper

interface BillingRouter {
    fun openSubscriptionSettings(activityContext: Context)
    fun openUrl(activityContext: Context, url: String)
    fun launchPurchaseFlow(activity: Activity, productDetailsWrapper: ProductDetailsWrapper)
    fun openBalanceHp(activityContext: Context)
}
