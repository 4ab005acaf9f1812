package com.cynotor.common.analytics.domain.constants

/**
 * The fixed categories an [AnalyticsEventAction] is logged under; value is the string sent.
 */
enum class AnalyticsCategoriesEnum(val value: String) {
    APP_TO_APP_LINKING("appToAppLinking"),
    OAUTH("oauth"),
    WEB_VIEW("webView")
}
