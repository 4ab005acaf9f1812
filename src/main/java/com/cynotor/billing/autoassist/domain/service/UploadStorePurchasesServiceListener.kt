/*
 * Callbacks the upload service calls after each purchase acknowledgement succeeds or fails.
 */
package com.cynotor.billing.autoassist.domain.service

import com.android.billingclient.api.Purchase

interface UploadStorePurchasesServiceListener {

    fun onPurchaseSucceeded(purchase: Purchase)

    fun onPurchaseFailed(purchase: Purchase, throwable: Throwable)
}
