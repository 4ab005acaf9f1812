/*
 * Turns an incoming Android intent into an optional navigation intention wrapped in a Single.
 * parseIntent first drops intents relaunched from history, then branches on the action. VIEW links
 * are routed by scheme: resolveUri handles http(s) and resolveTadoHost handles the custom scheme,
 * while the Matter commissioning action yields a pairing-code intention. Some branches do work as
 * soon as they are called, not on subscription: writing the link to pendingDeepLinkRepository, and
 * for short links a blocking HTTP request plus an analytics event. Auto-assist and ai-assist links
 * are the only ones whose result waits on another source, canShowAAFreeYearStoreUseCase.
 */
package com.cynotor.common.ui.navigation.deeplinking

import android.content.Intent
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.yearfree.domain.CanShowAAFreeYearStoreUseCase
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.model.DeepLinkThroughWebViewIntention
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.domain.model.InvitationNavigationIntention
import com.cynotor.common.domain.model.MatterMultiAdminCommissionThroughWebViewIntention
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.ResetPasswordNavigationIntention
import com.cynotor.common.domain.model.TariffOnboardingIntention
import com.cynotor.common.domain.model.toOptional
import com.cynotor.deeplink.domain.repository.PendingDeepLinkRepository
import com.cynotor.deeplink.domain.usecase.model.WebViewDeepLinkHandler
import io.reactivex.Single
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Keeps no state of its own; pendingDeepLinkRepository is written only for invitation links that
 * carry a token and for tariff onboarding links, each time with the full link string.
 */
internal class DeepLinkingParserImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val pendingDeepLinkRepository: PendingDeepLinkRepository,
    private val canShowAAFreeYearStoreUseCase: CanShowAAFreeYearStoreUseCase
) : DeepLinkingParser {

    /**
     * Reports "nothing to route" as an empty Optional rather than an error; only the auto-assist
     * and ai-assist branches wait on another source, whose error would pass through to the
     * subscriber.
     */
    override fun parseIntent(intent: Intent): Single<Optional<DeepLinkingNavigationIntention>> {
        // An activity relaunched from the recents list receives its old intent again, so without
        // this check the same link would be routed a second time.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return Single.just(Optional(null))
        }

        // Unknown actions, a VIEW intent without data, a scheme other than http, https or tado,
        // and a commissioning intent without the pairing-code extra all end in an empty Optional.
        return when (intent.action) {
            Intent.ACTION_VIEW -> {
                // The scheme is lowercased before matching, so HTTPS and https take the same path;
                // host matching happens later, inside each branch.
                intent.data?.let { data ->
                    when (data.scheme?.lowercase()) {
                        "http", "https" -> resolveUri(data)
                        "tado" -> resolveTadoHost(data)
                        else -> justOptional(null)
                    }
                } ?: justOptional(null)
            }

            "com.google.android.gms.home.matter.ACTION_COMMISSION_DEVICE" ->
                intent.getStringExtra("com.google.android.gms.home.matter.EXTRA_MANUAL_PAIRING_CODE")
                    ?.let { code ->
                        justOptional(
                            MatterMultiAdminCommissionThroughWebViewIntention(pairingCode = code)
                        )
                    } ?: justOptional(null)

            else -> justOptional(null)
        }
    }

    /**
     * Waits for the AA free-year store check, then opens the link in the settings web view.
     */
    private fun gateOnAaFreeYear(data: Uri): Single<DeepLinkingNavigationIntention> =
        canShowAAFreeYearStoreUseCase.checkCanShow()
            .ignoreElement()
            .andThen(settingsWebViewSingle(data))

    /**
     * Checks run top to bottom and the first match wins, so a path whose first segment is
     * invitation is treated as an invitation even when its second segment is tariff.
     */
    private fun resolveUri(data: Uri): Single<Optional<DeepLinkingNavigationIntention>> {
        val pathSegments = data.pathSegments
        val firstSegment = pathSegments?.firstOrNull()?.lowercase()
        return when {
            firstSegment == "auto-assist" ->
                gateOnAaFreeYear(buildTadoUri(data)).map { it.toOptional() }

            firstSegment == "ai-assist" ->
                gateOnAaFreeYear(buildTadoUri(data)).map { it.toOptional() }

            firstSegment == "invitation" -> invitationFromPath(data)
            // Matches paths such as /any/home-setup/join-home?token=abc; the first segment can be
            // anything, and a token query name is required.
            data.isJoinHomeLink() -> invitationFromToken(data)

            // Matches /any/tariff/kind. resolveTariffIntention runs right away, so for onboarding
            // the repository write happens before anyone subscribes, and an unknown kind gives an
            // empty Optional.
            data.pathSegments.getOrNull(1) == "tariff" -> justOptional(resolveTariffIntention(data))

            data.fragment?.contains("account/change-password") == true ->
                justOptional(ResetPasswordNavigationIntention(url = data.toString()))

            // Both the host and the first segment must match; a short link on another host, or
            // another path on this host, ends in an empty Optional.
            data.host == "links.vendor.example" && firstSegment == "a" -> resolveShortLink(data)

            else -> justOptional(null)
        }
    }

    /**
     * The HTTP request in unrollUrl and the analytics call both run on the calling thread before
     * the returned Single exists.
     */
    private fun resolveShortLink(data: Uri): Single<Optional<DeepLinkingNavigationIntention>> {
        val noOpResult: Single<Optional<DeepLinkingNavigationIntention>> = justOptional(null)

        val originalAutoLink = data.toString()
        val destinationUrl = originalAutoLink.unrollUrl() ?: return noOpResult

        // A Location equal to the original link would only lead back here, so it is treated as
        // nothing to do.
        val isRedirected = destinationUrl != data.toString()
        if (!isRedirected) {
            return noOpResult
        }

        // Only links that actually redirect are logged, and the value logged is the destination
        // URL, not the short link.
        analyticsRepository.logAutoEvent(
            event = AutoAnalytics.AppToAppLinking.Clicked.Deeplink(
                url = AnalyticsValue.StringAnalyticsValue(destinationUrl)
            )
        )

        // The destination goes through all of resolveUri's matching again, so a short link
        // pointing at another short link is unrolled once more.
        return resolveUri(Uri.parse(destinationUrl))
    }

    /**
     * Redirects are turned off so the first response can be inspected directly. Only a 303 counts,
     * and its Location header is the result; that header may be absent, giving null. Any other
     * code, e.g. 301 or 302, is logged and gives null.
     */
    private fun String.unrollUrl(): String? {
        val httpClient = OkHttpClient.Builder()
            .followRedirects(false)
            .build()

        try {
            val request = Request.Builder()
                .url(this)
                .get()
                .build()

            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            val redirectCode = 303
            if (response.code == redirectCode) {
                return response.headers["Location"]
            }
            // Built only to be logged, not thrown, so execution falls through to return null.
            val exception = IllegalArgumentException("Cannot unroll $this. Response code: ${response.code}")

            Snitcher.getInstance().logException(exception)

        } catch (e: IOException) {
            Snitcher.getInstance().logException(e)
        } catch (e: IllegalArgumentException) {
            Snitcher.getInstance().logException(e)
        } catch (e: NullPointerException) {
            Snitcher.getInstance().logException(e)
        }

        return null
    }

    /**
     * Reads the third path segment, case-sensitively. /x/tariff/settings opens the settings web
     * view and /x/tariff/home the home web view. /x/tariff/onboarding stores the link in
     * pendingDeepLinkRepository and then returns the onboarding intention. Anything else,
     * including a missing segment, gives null.
     */
    private fun resolveTariffIntention(data: Uri): DeepLinkingNavigationIntention? {
        return when (data.pathSegments.getOrNull(2)) {
            "settings" -> DeepLinkThroughWebViewIntention(
                deepLink = data.toString(),
                handler = WebViewDeepLinkHandler.Settings,
            )
            "onboarding" -> {
                pendingDeepLinkRepository.deepLink = data.toString()
                TariffOnboardingIntention(deepLink = data.toString())
            }
            "home" -> DeepLinkThroughWebViewIntention(
                deepLink = data.toString(),
                handler = WebViewDeepLinkHandler.Home,
            )

            else -> null
        }
    }

    private fun resolveTadoHost(data: Uri): Single<Optional<DeepLinkingNavigationIntention>> =
        when (data.host?.lowercase()) {
            "home", "energy-savings-report", "boiler-repair-services" -> justOptional(
                DeepLinkThroughWebViewIntention(
                    deepLink = data.toString(),
                    handler = WebViewDeepLinkHandler.Home,
                )
            )

            "settings" -> resolveSettingsLink(data)
            "zones" -> resolveZonesLink(data)
            "devices" -> resolveDevicesLink(data).map { it.toOptional() }
            "auto-assist" -> gateOnAaFreeYear(data).map { it.toOptional() }
            "ai-assist" -> gateOnAaFreeYear(data).map { it.toOptional() }
            "energy-iq-settings" -> resolveEnergyIqSettingsLink(data).map { it.toOptional() }
            "energy-iq-reminder" -> resolveEnergyIqReminderLink(data).map { it.toOptional() }
            else -> justOptional(null)
        }

    private fun resolveSettingsLink(data: Uri): Single<Optional<DeepLinkingNavigationIntention>> {
        val firstPathSegment = data.pathSegments.firstOrNull()?.lowercase()
        val single: Single<DeepLinkingNavigationIntention>? = when (firstPathSegment) {
            "people",
            "smart-schedule",
            "location-based-control",
            -> settingsWebViewSingle(data)
            else -> null
        }
        return single?.map { it.toOptional() } ?: justOptional(null)
    }

    private fun resolveZonesLink(data: Uri): Single<Optional<DeepLinkingNavigationIntention>> {
        val secondSegment = data.pathSegments.getOrNull(1)?.lowercase()
        val single = when (secondSegment) {
            "settings" -> justIntention(
                DeepLinkThroughWebViewIntention(
                    deepLink = data.toString(),
                    handler = WebViewDeepLinkHandler.Settings,
                ),
            )
            else -> justIntention(
                DeepLinkThroughWebViewIntention(
                    deepLink = data.toString(),
                    handler = WebViewDeepLinkHandler.Home,
                ),
            )
        }
        return single.map { it.toOptional() }
    }

    private fun buildTadoUri(data: Uri): Uri {
        val allSegments = data.pathSegments
        val authority = allSegments.firstOrNull().orEmpty()
        val path = if (allSegments.size > 1) {
            allSegments.drop(1).joinToString("/", prefix = "/")
        } else {
            ""
        }
        return Uri.Builder()
            .scheme("tado")
            .authority(authority)
            .path(path)
            .encodedQuery(data.encodedQuery)
            .build()
    }

    private fun invitationFromPath(data: Uri): Single<Optional<DeepLinkingNavigationIntention>> {
        // The token is the last segment after the first: /invitation/abc and /invitation/x/abc
        // both give abc. /invitation alone gives an empty Optional and stores nothing.
        val token = data.pathSegments.subList(1, data.pathSegments.size).lastOrNull()
        if (token != null) {
            pendingDeepLinkRepository.deepLink = data.toString()
        }
        return Single.just(
            token?.let { InvitationNavigationIntention(token = it) }.toOptional()
        )
    }

    private fun invitationFromToken(data: Uri): Single<Optional<DeepLinkingNavigationIntention>> {
        // Unlike invitationFromPath, the token here comes from the query string; the repository is
        // written only when a token is found.
        val token = data.getQueryParameter("token")
        if (token != null) {
            pendingDeepLinkRepository.deepLink = data.toString()
        }
        return Single.just(
            token?.let { InvitationNavigationIntention(token = it) }.toOptional()
        )
    }

    private fun Uri.isJoinHomeLink(): Boolean {
        return pathSegments.getOrNull(1) == "home-setup" &&
            pathSegments.getOrNull(2) == "join-home" &&
            queryParameterNames.contains("token")
    }

    /**
     * Wraps a nullable intention so that "nothing to route" is an emitted value, not an empty or
     * failed Single.
     */
    private fun justOptional(
        intention: DeepLinkingNavigationIntention?
    ): Single<Optional<DeepLinkingNavigationIntention>> {
        return Single.just(Optional(intention))
    }

    private fun justIntention(
        intention: DeepLinkingNavigationIntention
    ): Single<DeepLinkingNavigationIntention> {
        return Single.just(intention)
    }

    /**
     * The shared builder behind every settings web-view result; resolveDevicesLink and both
     * energy-iq resolvers return exactly this.
     */
    private fun settingsWebViewSingle(data: Uri): Single<DeepLinkingNavigationIntention> = justIntention(
        DeepLinkThroughWebViewIntention(
            deepLink = data.toString(),
            handler = WebViewDeepLinkHandler.Settings,
        ),
    )

    // Devices/energy-iq-* currently open the WebView-based settings entry.
    private fun resolveDevicesLink(data: Uri): Single<DeepLinkingNavigationIntention> =
        settingsWebViewSingle(data)

    private fun resolveEnergyIqSettingsLink(data: Uri): Single<DeepLinkingNavigationIntention> =
        settingsWebViewSingle(data)

    /**
     * As with every settings web-view result, the full URI string, path and query included,
     * becomes deepLink.
     */
    private fun resolveEnergyIqReminderLink(data: Uri): Single<DeepLinkingNavigationIntention> =
        settingsWebViewSingle(data)
}
