package com.cynotor.billing.autoassist.domain

/**
 * Internal alias of BillingUpdateListener that adds no members of its own.
 */
internal interface BillingController : BillingUpdateListener
