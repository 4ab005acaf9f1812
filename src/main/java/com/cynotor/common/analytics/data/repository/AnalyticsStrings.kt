/*
 * Analytics limits; limitCustomString keeps the first 100 characters, so shorter strings pass
 * unchanged.
 */
@file:JvmName("AnalyticsRepositoryImplKt")

package com.cynotor.common.analytics.data.repository

internal const val DEFAULT_ANALYTICS_WHEN_GDPR_CONSENT_NOT_KNOWN = false
internal const val CUSTOM_STRING_VALUE_MAX_LENGTH = 100
internal const val MAX_ALLOWED_CUSTOM_PARAMETERS = 21

internal fun String.limitCustomString() = take(CUSTOM_STRING_VALUE_MAX_LENGTH)
