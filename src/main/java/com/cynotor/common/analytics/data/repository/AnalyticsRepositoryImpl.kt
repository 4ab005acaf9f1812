/*
 * Sends app analytics to Firebase Analytics and shapes each payload on the way. Construction sets
 * collection from the stored GDPR consent, then starts two observers: one rebuilds
 * defaultEventParameter from the enabled feature flags, and the other turns collection on or off
 * as consent changes. Each event method builds its Bundle in its own way. All of them pass through
 * addDefaultParameters before firebaseAnalytics.logEvent. Most of them also cut string values with
 * limitCustomString.
 */
package com.cynotor.common.analytics.data.repository

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.data.model.AnalyticsEventModel
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.constants.DefaultEventParameters
import com.cynotor.common.analytics.domain.model.AnalyticsEvent
import com.cynotor.common.analytics.domain.model.AnalyticsEventWithCategory
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.AutoAnalyticsEvent
import com.cynotor.common.analytics.domain.model.DefaultEventParameter
import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.analytics.domain.model.WebAppAnalyticsEvent
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.util.subscribeAndLog
import com.cynotor.featureflags.domain.model.FeatureFlag
import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import com.cynotor.gdpr.domain.model.GdprConsent
import com.cynotor.gdpr.domain.repository.GdprConsentRepository

class AnalyticsRepositoryImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    featureFlagsRepository: FeatureFlagsRepository,
    gdprConsentRepository: GdprConsentRepository
) : AnalyticsRepository {

    /**
     * Only enabled flags found in this set are copied into the default event parameter.
     */
    private val analyticsFlags = setOf<FeatureFlag>()

    /**
     * The feature-flag observer replaces this and every logging path reads it. It stays null until
     * the first flags emission, and until then events go out without a default parameter.
     */
    private var defaultEventParameter: DefaultEventParameter? = null

    init {
        // This runs before the observers start, so collection has a definite state at once. A null
        // from asBoolean falls back to DEFAULT_ANALYTICS_WHEN_GDPR_CONSENT_NOT_KNOWN, which keeps
        // collection off.
        firebaseAnalytics.setAnalyticsCollectionEnabled(
            gdprConsentRepository.getConsent().asBoolean() ?: DEFAULT_ANALYTICS_WHEN_GDPR_CONSENT_NOT_KNOWN
        )
        observeFeatureFlags(featureFlagsRepository)
        observeGdprConsent(gdprConsentRepository)
    }

    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserProperty(property: UserProperty) {
        Snitcher.getInstance().log(Log.DEBUG, TAG, "Setting Firebase User Property: ${property.key}=${property.value}")

        firebaseAnalytics.setUserProperty(property.key, property.value)
    }

    override fun logEvent(
        category: String,
        event: String,
        label: String?,
        value: Long?
    ) {
        logEventWithScreen(category, event, label, value, null)
    }

    override fun logEventWithParameters(
        event: AnalyticsEventAction,
        category: AnalyticsCategoriesEnum,
        value: AnalyticsValue?,
        label: String?,
        customParameters: List<Pair<String, AnalyticsValue>>
    ) {
        // Keeps the last 21 entries and drops the earliest: with 25 entries, the first 4 are never
        // sent.
        val customParametersTruncated = customParameters.takeLast(MAX_ALLOWED_CUSTOM_PARAMETERS)
        val params = AnalyticsEventModel(
            event = event,
            category = category,
            value = value,
            label = label,
        ).params
        // Custom parameters go in after the model's params, so a custom key equal to one of them
        // overwrites it. The default parameter is added after both and wins over either.
        applyCustomParameters(params, customParametersTruncated)
        val bundle = addDefaultParameters(params)

        Snitcher.getInstance().log(
            Log.DEBUG,
            TAG,
            "Logging Firebase Analytics Event: ${event.name}{$bundle}"
        )

        firebaseAnalytics.logEvent(
            event.name,
            bundle
        )
    }

    override fun setCollectionEnabled(collectionEnabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(collectionEnabled)
    }

    override fun logAutoEvent(event: AutoAnalyticsEvent) {
        // Works on a deep copy, so the caller's bundle is neither truncated nor given the default
        // parameter. Only String values are cut; other types pass through unchanged.
        val bundle = event.params.deepCopy().apply {
            keySet().forEach {
                getString(it)?.let { stringValue -> putString(it, stringValue.limitCustomString()) }
            }
        }

        firebaseAnalytics.logEvent(event.name, addDefaultParameters(bundle))
    }

    /**
     * Label, value and screen are put only when non-null, so an absent argument leaves no key.
     * logAnalyticsEvent then also cuts the event name to 100 characters.
     */
    override fun logEventWithScreen(category: String, event: String, label: String?, value: Long?, screen: String?) {
        logAnalyticsEvent(
            AnalyticsEventWithCategory(category, event, Bundle().apply {
                label?.let { putString("label", it.limitCustomString()) }
                value?.let { putLong("value", it) }
                screen?.let { putString("screen", it.limitCustomString()) }
            })
        )
    }

    /**
     * Unlike logAutoEvent, this adds the default parameter straight into the event's own params
     * bundle, and it does not cut string values.
     */
    override fun logWebAppEvent(analyticsEvent: WebAppAnalyticsEvent) {
        firebaseAnalytics.logEvent(
            analyticsEvent.name,
            addDefaultParameters(analyticsEvent.params)
        )
    }

    /**
     * A null params bundle becomes an empty one, so the default parameter can still be attached.
     */
    override fun logAnalyticsEvent(event: AnalyticsEvent) {
        firebaseAnalytics
            .logEvent(
                event.name.limitCustomString(),
                addDefaultParameters(event.params ?: Bundle())
            )
    }

    override fun logActionEvent(
        event: AnalyticsEventAction,
        category: AnalyticsCategoriesEnum,
        value: AnalyticsValue?,
        label: String?
    ) {
        val params = AnalyticsEventModel(
            event = event,
            category = category,
            value = value,
            label = label
        )

        firebaseAnalytics.logEvent(
            params.name,
            addDefaultParameters(params.params)
        )
    }

    /**
     * Maps each AnalyticsValue subtype to the matching typed Bundle put. A null string value is
     * stored as a null entry, so the key is still present.
     */
    fun applyCustomParameters(bundle: Bundle, customParameters: List<Pair<String, AnalyticsValue>>) {
        customParameters.forEach { (key, value) ->
            when (value) {
                is AnalyticsValue.IntAnalyticsValue -> bundle.putInt(key, value.value)
                is AnalyticsValue.LongAnalyticsValue -> bundle.putLong(key, value.value)
                is AnalyticsValue.DoubleAnalyticsValue -> bundle.putDouble(key, value.value)
                is AnalyticsValue.StringAnalyticsValue -> bundle.putString(key, value.value?.limitCustomString())
            }
        }
    }

    /**
     * Mutates and returns the same bundle. A null parameter value still writes the key with a null
     * string, while a null defaultEventParameter leaves the bundle as it is.
     */
    fun addDefaultParameters(bundle: Bundle): Bundle {
        val parameter = defaultEventParameter ?: return bundle

        val key = parameter.key
        when (val value = parameter.value) {
            null -> bundle.putString(key, null)
            is AnalyticsValue.StringAnalyticsValue -> bundle.putString(key, value.value?.limitCustomString())
            is AnalyticsValue.IntAnalyticsValue -> bundle.putInt(key, value.value)
            is AnalyticsValue.LongAnalyticsValue -> bundle.putLong(key, value.value)
            is AnalyticsValue.DoubleAnalyticsValue -> bundle.putDouble(key, value.value)
        }

        return bundle
    }

    /**
     * distinctUntilChanged skips repeated identical flag sets, so the default parameter is rebuilt
     * only when the enabled features change. The new value replaces the old one rather than
     * merging with it.
     */
    fun observeFeatureFlags(featureFlagsRepository: FeatureFlagsRepository) {
        featureFlagsRepository
            .observeEnabledFeatures()
            .distinctUntilChanged()
            .doOnNext {
                defaultEventParameter = DefaultEventParameters.EnabledFeatures(
                    enabledFeatures = it.filter { it in analyticsFlags }.toSet()
                )
            }
            .subscribeAndLog()
    }

    /**
     * GRANTED and DENIED switch collection, while UNKNOWN keeps whatever is in effect. Because of
     * distinctUntilChanged, a setCollectionEnabled call stays in effect until the consent value
     * actually changes.
     */
    fun observeGdprConsent(gdprConsentRepository: GdprConsentRepository) {
        gdprConsentRepository
            .observeConsent()
            .distinctUntilChanged()
            .doOnNext { consent ->
                when (consent) {
                    GdprConsent.GRANTED -> firebaseAnalytics.setAnalyticsCollectionEnabled(true)
                    GdprConsent.DENIED -> firebaseAnalytics.setAnalyticsCollectionEnabled(false)
                    GdprConsent.UNKNOWN -> Unit // do nothing (default analytics is being used)
                }
            }
            .subscribeAndLog()
    }

    companion object {
        private const val TAG = "AnalyticsInteractor"
    }
}
