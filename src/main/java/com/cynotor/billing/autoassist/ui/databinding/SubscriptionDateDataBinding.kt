/*
 * Declares a singleton object that has no members.
 */
package com.cynotor.billing.autoassist.ui.databinding

object SubscriptionDateDataBinding
