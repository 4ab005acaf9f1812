package com.cynotor.common.domain.interactor

import com.cynotor.common.analytics.domain.repository.AnalyticsRepository

/**
 * Interface which extends [AnalyticsRepository] to create a non demo specific repository.
 */
interface NotDemoAnalyticsRepository : AnalyticsRepository
