package com.cynotor.featureflags.domain.model

import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import org.koin.core.context.GlobalContext

/**
 * Features the backend enables per home (the home's enabledFeatures list).
 */
enum class FeatureFlag {
    ANDROID_PROD_WEBVIEW_DEBUGGABLE,
    IB02_DEVICE_SERIAL_AS_POP;

    fun isEnabled(): Boolean =
        GlobalContext.get().get<FeatureFlagsRepository>().isFeatureFlagEnabled(this)
}
