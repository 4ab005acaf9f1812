/*
 * Builds the carousel web view address by passing a fixed path and two query parameters to the web
 * view URL provider. The user id comes from the analytics repository, and a missing id becomes an
 * empty string through orEmpty. The entry point comes from the given funnel.
 */
package com.cynotor.billing.autoassist.data.repository

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.common.analytics.domain.repository.AnalyticsUserIdRepository
import com.cynotor.webview.domain.TadoWebViewUrlProvider

class AutoAssistBillingCarouselUrlRepositoryImpl(
    private val tadoWebViewUrlProvider: TadoWebViewUrlProvider,
    private val analyticsUserIdRepository: AnalyticsUserIdRepository,
) : AutoAssistBillingCarouselUrlRepository {

    override fun buildCarouselUrl(funnel: ConversionFunnel.AutoAssist?): String {
        return tadoWebViewUrlProvider.buildUrl(
            path = CAROUSEL_PATH_SEGMENT,
            queryParameters = mapOf(
                USER_ID_QUERY_PARAM to analyticsUserIdRepository.get().orEmpty(),
                ENTRY_POINT_QUERY_PARAM to (funnel ?: ConversionFunnel.AutoAssist.UNKNOWN).entryPoint,
            )
        )
    }

    private companion object {
        const val CAROUSEL_PATH_SEGMENT = "energy-iq/aa-upselling"
        const val USER_ID_QUERY_PARAM = "user-id"
        const val ENTRY_POINT_QUERY_PARAM = "entry-point"
    }
}
