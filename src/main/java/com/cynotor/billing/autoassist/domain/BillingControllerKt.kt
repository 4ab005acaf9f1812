/*
 * Holds a log tag string that is private to this file.
 */
@file:JvmName("BillingControllerKt")

package com.cynotor.billing.autoassist.domain

private const val TAG = "BillingUpdateListener"
