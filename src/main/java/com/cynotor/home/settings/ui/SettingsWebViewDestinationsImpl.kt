/*
 * Opens each settings destination by turning it into a fixed deep-link URL and launching that URL
 * through the deep-linking router with the Settings web-view handler. Each public open call picks
 * a NavigationInfo. openNavigationInfo reads its URL and passes it to startDeepLink, which gets an
 * intent from createDeepLinkIntent and starts it on the given context. No state is kept, and each
 * call resolves a fresh intent.
 */
package com.cynotor.home.settings.ui

import android.content.Context
import android.content.Intent

import com.cynotor.common.data.api.model.device.DeviceEntity
import com.cynotor.common.domain.model.DeepLinkThroughWebViewIntention
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingRouter
import com.cynotor.deeplink.domain.usecase.model.WebViewDeepLinkHandler

class SettingsWebViewDestinationsImpl(
    private val deepLinkingRouter: DeepLinkingRouter,
) : SettingsWebViewDestinations {
    override fun openAutoAssistSettings(context: Context) =
        openNavigationInfo(NavigationInfo.AutoAssistSettings(), context)

    override fun openRoomsAndDevices(context: Context) =
        openNavigationInfo(NavigationInfo.RoomsAndDevices, context)

    override fun openDeviceDetails(context: Context, deviceSerial: String) =
        openNavigationInfo(NavigationInfo.DeviceDetails(deviceSerial), context)

    /**
     * Reuses the serial path with the entity's short serial number, so both device calls end at
     * the same per-device link.
     */
    override fun openDeviceEntityDetails(context: Context, deviceEntity: DeviceEntity) =
        openDeviceDetails(context, deviceEntity.shortSerialNo)

    override fun openBalanceHpSettings(context: Context) =
        openNavigationInfo(NavigationInfo.BalanceHpSettings(), context)

    /**
     * Keeps only the first resolved intent; first() throws NoSuchElementException if the router
     * resolves none, and any further intents are ignored.
     */
    fun createDeepLinkIntent(context: Context, deepLinkUrl: String) =
        deepLinkingRouter.resolveIntents(
            context = context,
            intention = DeepLinkThroughWebViewIntention(
                deepLink = deepLinkUrl,
                handler = WebViewDeepLinkHandler.Settings,
            ),
        ).first()

    fun startDeepLink(context: Context, deepLinkUrl: String) {
        context.startActivity(createDeepLinkIntent(context, deepLinkUrl))
    }

    fun openNavigationInfo(navigationInfo: NavigationInfo, context: Context) {
        startDeepLink(context, navigationInfo.deepLinkUrl)
    }

    /**
     * Each subtype fixes one deep-link URL; only DeviceDetails varies, inserting the serial
     * unchanged, so serial AB12 gives the devices link ending in /AB12.
     */
    sealed class NavigationInfo {
        abstract val deepLinkUrl: String

        class DeviceDetails(private val deviceSerial: String) : NavigationInfo() {
            override val deepLinkUrl = "tado://devices/$deviceSerial"
        }

        class AutoAssistSettings : NavigationInfo() {
            override val deepLinkUrl = "tado://auto-assist"
        }

        class BalanceHpSettings : NavigationInfo() {
            override val deepLinkUrl = "tado://balance-hp"
        }

        /**
         * An object because this link takes no arguments; the other argument-free cases are
         * classes, so a new instance is created on each call.
         */
        data object RoomsAndDevices : NavigationInfo() {
            override val deepLinkUrl = "tado://devices"
        }
    }
}
