/*
 * Provides a default event parameter keyed enabled_features whose value is the names of the given
 * feature flags, sorted and joined with commas.
 */
package com.cynotor.common.analytics.domain.constants

import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.DefaultEventParameter
import com.cynotor.featureflags.domain.model.FeatureFlag

object DefaultEventParameters {

    class EnabledFeatures(
        enabledFeatures: Set<FeatureFlag>
    ) : DefaultEventParameter {
        override val key = "enabled_features"

        /**
         * Sorting first makes the same set always yield the same string.
         */
        override val value = AnalyticsValue.StringAnalyticsValue(
            enabledFeatures.sorted().joinToString(",") { feature -> feature.name }
        )
    }
}
