/*
 * Holds base addresses for the production and staging back ends and the web app as compile-time
 * constants in a companion object; the domain constant is interpolated into several of the others,
 * so changing it moves those together.
 */
package com.cynotor.common.data.api.constants

class ServerConstants {

    companion object {

        /**
         * isOwnDomainUrl also reads this to decide which hosts count as the app's own; hosts
         * spelled out literally below do not follow a change here.
         */
        const val TADO_DOMAIN = "heatco.example"

        // Production
        const val PRODUCTION_BASE_URL = "https://my.$TADO_DOMAIN/"
        const val PRODUCTION_HVAC_TOOL_BASE_URL = "https://hvactool.$TADO_DOMAIN/"
        const val PRODUCTION_ACME_SERVICE_BASE_URL = "https://acme.$TADO_DOMAIN/"
        const val PRODUCTION_ALEXA_BASE_URL = "https://alexa-api.heatco.example/"
        const val PRODUCTION_SUBSCRIPTIONS_SERVICE_BASER_URL = "https://susi.heatco.example/"
        const val PRODUCTION_NIBBLER_BASE_URL = "https://nibbler.heatco.example/"
        const val PRODUCTION_ENERGY_INSIGHTS_BASE_URL = "https://energy-insights.heatco.example/"
        const val PRODUCTION_IVAR_BASE_URL = "https://ivar.heatco.example/"
        const val PRODUCTION_REMOTE_PICTURE_BASE_URL = "https://remote-images.heatco.example/"

        // Staging
        const val DEVELOP_BASE_URL = "https://cidevelop.$TADO_DOMAIN/"
        const val DEVELOP_ACME_SERVICE_BASE_URL = "https://ci-acme.$TADO_DOMAIN/"
        const val DEVELOP_ALEXA_BASE_URL = "https://ci-alexa-api.heatco.example/"
        const val DEVELOP_SUBSCRIPTIONS_SERVICE_BASE_URL = "https://ci-susi.heatco.example/"
        const val DEVELOP_IVAR_BASE_URL = "https://ci-ivar.heatco.example/"
        const val DEVELOP_HVAC_TOOL_BASE_URL = "https://ci-hvactool.heatco.example/"
        const val DEVELOP_NIBBLER_BASE_URL = "https://ci-nibbler.heatco.example/"
        const val DEVELOP_ENERGY_INSIGHTS_BASE_URL = "https://ci-energy-insights.heatco.example/"
        const val DEVELOP_REMOTE_PICTURE_BASE_URL = "https://remote-images-staging.heatco.example/"

        // Web app
        const val BUNDLED_WEBAPP_URL = "https://heatco-webapp"
        /**
         * Web app entries have no trailing slash, unlike the base URLs above.
         */
        const val URL_OF_STAGING_WEBAPP = "https://ci-app.$TADO_DOMAIN"
        const val URL_OF_PRODUCTION_WEBAPP = "https://app.$TADO_DOMAIN"
        const val URL_OF_LOCAL_WEBAPP_OVER_ADB = "http://localhost:4201"
        const val URL_OF_LOCAL_WEBAPP_FOR_EMULATOR = "http://10.0.2.2:4201"
    }
}
