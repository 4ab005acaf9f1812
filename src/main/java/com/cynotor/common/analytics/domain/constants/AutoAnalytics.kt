/*
 * Defines analytics events as AutoAnalyticsEvent subclasses nested three deep: a category object,
 * an action object inside it, and one class per label. Nested objects read the private category
 * and action values of the objects that enclose them, so each event class only adds its label and
 * any parameters. Typed AnalyticsValue arguments are written into the event Bundle through
 * putParameter, which keeps each value's type.
 */
package com.cynotor.common.analytics.domain.constants

import android.os.Bundle
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.AutoAnalyticsEvent

/**
 * This is where the events are all grouped together under categories, which
 * makes a good center of truth for them.
 */
object AutoAnalytics {

    object DeepLink {
        /**
         * Private to DeepLink, yet visible to the nested Loaded object and its classes, because
         * Kotlin lets nested declarations read private members of the object that contains them.
         */
        private val category = "deepLink"

        object Loaded {
            private val action = "loaded"

            /**
             * This class shares its name with the enclosing category, so it is reached as
             * AutoAnalytics.DeepLink.Loaded.DeepLink and reports category "deepLink", action
             * "loaded" and label "deepLink".
             */
            class DeepLink(url: AnalyticsValue) : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "deepLink",
                parameters = Bundle().apply {
                    /**
                     * A StringAnalyticsValue url ends up as a string under "url", while a numeric
                     * value would be stored with the matching numeric put.
                     */
                    putParameter("url", url)
                }
            )
        }
    }
    object BalanceHpStore {
        private val category = "balanceHpStore"

        object Shown {
            private val action = "shown"

            /**
             * Events without parameters leave out that argument, so they rely on the default that
             * AutoAnalyticsEvent declares for parameters.
             */
            class Settings : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "settings"
            )

            class Banner : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "banner"
            )

            class Widget : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "widget"
            )
        }
    }

    object AppToAppLinking {
        private val category = "appToAppLinking"

        object Clicked {
            private val action = "clicked"

            class AmazonAlexa : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "amazonAlexa"
            )

            /**
             * Differs from AutoAnalytics.DeepLink.Loaded.DeepLink by letter case and path: it uses
             * the same "url" key, but category "appToAppLinking" and action "clicked".
             */
            class Deeplink(url: AnalyticsValue) : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "deeplink",
                parameters = Bundle().apply {
                    putParameter("url", url)
                }
            )
        }
    }

    object Installation {
        private val category = "installation"

        object Failed {
            private val action = "failed"

            /**
             * The MultiAdmin events under Failed, Succeeded and Unknown share the label
             * "multiAdmin" and the deviceSerial key; Succeeded adds durationInSecond, and Unknown
             * sends deviceSerial alone.
             */
            class MultiAdmin(
                deviceSerial: AnalyticsValue,
                numberOfFabrics: AnalyticsValue
            ) : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "multiAdmin",
                parameters = Bundle().apply {
                    putParameter("deviceSerial", deviceSerial)
                    putParameter("numberOfFabrics", numberOfFabrics)
                }
            )

            class MatterDevice : AutoAnalyticsEvent(
                category = null,
                action = null,
                label = null
            )
        }

        object Scanned {
            private val action = "scanned"

            /**
             * flashlightState is the only parameter; category "installation" comes from the
             * enclosing Installation object, and action "scanned" comes from Scanned.
             */
            class QrCode(flashlightState: AnalyticsValue) : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "qrCode",
                parameters = Bundle().apply {
                    putParameter("flashlightState", flashlightState)
                }
            )
        }

        object Succeeded {
            private val action = "succeeded"

            class MultiAdmin(
                deviceSerial: AnalyticsValue,
                durationInSecond: AnalyticsValue,
                numberOfFabrics: AnalyticsValue
            ) : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "multiAdmin",
                parameters = Bundle().apply {
                    putParameter("deviceSerial", deviceSerial)
                    putParameter("durationInSecond", durationInSecond)
                    putParameter("numberOfFabrics", numberOfFabrics)
                }
            )

            class MatterDevice : AutoAnalyticsEvent(
                category = null,
                action = null,
                label = null
            )
        }

        object Unknown {
            private val action = "unknown"

            class MultiAdmin(deviceSerial: AnalyticsValue) : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "multiAdmin",
                parameters = Bundle().apply {
                    putParameter("deviceSerial", deviceSerial)
                }
            )
        }
    }

    object Settings {
        private val category = "settings"

        object Clicked {
            private val action = "clicked"

            class Appearance : AutoAnalyticsEvent(
                category = null,
                action = null,
                label = null
            )

            /**
             * The event_label argument becomes a bundle parameter, separate from the fixed label
             * "gdprConsent", so the event carries both.
             */
            class GdprConsent(
                event_label: AnalyticsValue,
                granted: AnalyticsValue
            ) : AutoAnalyticsEvent(
                category = category,
                action = action,
                label = "gdprConsent",
                parameters = Bundle().apply {
                    /**
                     * Bundle keys match the constructor parameter names, so event_label stays in
                     * snake case, unlike most keys in this file.
                     */
                    putParameter("event_label", event_label)
                    putParameter("granted", granted)
                }
            )
        }
    }
}
