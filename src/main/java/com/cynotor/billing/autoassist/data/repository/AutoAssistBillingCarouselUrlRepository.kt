/*
 * Contract for building the web address of the Auto-Assist billing carousel from an optional
 * funnel.
 */
package com.cynotor.billing.autoassist.data.repository

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel

interface AutoAssistBillingCarouselUrlRepository {
    fun buildCarouselUrl(funnel: ConversionFunnel.AutoAssist?): String
}
