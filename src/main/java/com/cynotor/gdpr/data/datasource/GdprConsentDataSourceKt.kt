/*
 * Holds the shared prefix for per-user consent preference keys.
 */
@file:JvmName("GdprConsentDataSourceKt")

package com.cynotor.gdpr.data.datasource

const val CONSENT_GRANTED_KEY = "CONSENT_GRANTED_KEY"
