package com.cynotor.webview.domain.model

import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum

/**
 * Web view screen a [MeasurableEvent] is measured on, with the analytics category it is logged in.
 */
enum class MeasurableEventScreen(val analyticsCategory: AnalyticsCategoriesEnum) {
    HOME_SCREEN(AnalyticsCategoriesEnum.WEB_VIEW)
}
