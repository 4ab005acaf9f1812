/*
 * A public IllegalStateException with a fixed message and no constructor parameters.
 */
package com.cynotor.billing.autoassist.domain

class NoSubscriptionToRedeemException : IllegalStateException("No subscriptions to redeem")
