/*
 * Checks a consent's additional-consent list; a null list counts as absent.
 */
@file:JvmName("ConsentModelKt")

package com.cynotor.common.domain.model.home

fun ConsentModel.hasAdditionalConsent(additionalConsents: AdditionalConsentEnum): Boolean =
    this.additionalConsents?.let { additionalConsents in it }
        ?: false
