/*
 * Contract for a loggable event: a name plus an optional parameter Bundle.
 */
package com.cynotor.common.analytics.domain.model

import android.os.Bundle

interface AnalyticsEvent {

    val name: String

    val params: Bundle?
}
