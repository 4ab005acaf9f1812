/*
 * Declares a file-private log tag and a not-initialized code of -1.
 */
@file:JvmName("BillingManagerKt")

package com.cynotor.billing.autoassist.domain

private const val TAG = "BillingManager"
private const val BILLING_MANAGER_NOT_INITIALIZED = -1
