/*
 * Marker interface with no members; it declares no behaviour of its own.
 */
package com.cynotor.billing.common.domain

interface BalanceHpSubscriptionRouter
