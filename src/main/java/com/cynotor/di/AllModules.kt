/*
 * Gathers every Koin module the app registers into one list, so startup can load them in a single
 * call. Each entry comes from a feature package's module function, except notificationsModule,
 * which is passed as an existing value rather than called. Those functions run each time this list
 * is built. createAppModule is shown to return a fresh module on each call. The app module
 * supplies the application context, preferences, the event bus and the shared router that other
 * modules resolve.
 */
package com.cynotor.di

import com.cynotor.acinstallation.di.acInstallationModule
import com.cynotor.android.settings.geofencing.di.createGeofencingModule
import com.cynotor.assistant.di.assistantModule
import com.cynotor.auth.di.authModule
import com.cynotor.billing.autoassist.di.billingModule
import com.cynotor.common.di.createCommonModule
import com.cynotor.common.di.deepLinkingModule
import com.cynotor.common.di.errorModule
import com.cynotor.common.di.insecureApiModule
import com.cynotor.common.di.secureApiModule
import com.cynotor.deeplink.di.deepLinkModule
import com.cynotor.demo.createDemoModule
import com.cynotor.device.di.provideDeviceModule
import com.cynotor.featureflags.di.featureFlagsModule
import com.cynotor.forceupdate.di.forceUpdateModule
import com.cynotor.gdpr.gdprModule
import com.cynotor.geolocation.di.createGeolocationModule
import com.cynotor.home.di.homeModule
import com.cynotor.home.settings.di.createSettingsModule
import com.cynotor.home.skills.autoassist.domain.di.autoAssistModule
import com.cynotor.homewifi.di.homeWifiModule
import com.cynotor.hvactool.di.createHvacModule
import com.cynotor.initialsetup.di.initialSetupModule
import com.cynotor.installation.di.installationModule
import com.cynotor.location.di.createModule
import com.cynotor.location.geofencing.homearea.preferences.homeAreaModule
import com.cynotor.logging.di.logSendingModule
import com.cynotor.login.di.loginModule
import com.cynotor.logout.di.logoutModule
import com.cynotor.matter.di.matterModule
import com.cynotor.mobiledevice.di.createMobileDeviceModule
import com.cynotor.notifications.di.notificationsModule
import com.cynotor.partner.di.createPartnerModule
import com.cynotor.permissions.di.permissionsModule
import com.cynotor.rating.di.rateAppModule
import com.cynotor.service.di.createServiceModule
import com.cynotor.startup.di.startupModule
import com.cynotor.sync.di.syncModule
import com.cynotor.userinfo.di.userInfoModule
import com.cynotor.webview.di.createWebViewModule
import org.koin.core.module.Module

/**
 * The order of the list is the order in which modules reach Koin. If two modules defined the same
 * type and qualifier, which definition applied would depend on Koin's override settings and on
 * this order. Resolution happens when an instance is requested, not when it is declared, so the
 * order alone does not force any dependency to exist earlier. createModule here is the location
 * package's function, imported under that bare name.
 */
fun getAllModules(): List<Module> = listOf(
    createAppModule(),
    createCommonModule(),
    featureFlagsModule(),
    insecureApiModule(),
    secureApiModule(),
    deepLinkingModule(),
    createServiceModule(),
    homeModule(),
    logoutModule(),
    syncModule(),
    billingModule(),
    notificationsModule,
    rateAppModule(),
    createDemoModule(),
    createPartnerModule(),
    installationModule(),
    acInstallationModule(),
    loginModule(),
    createHvacModule(),
    createMobileDeviceModule(),
    logSendingModule(),
    homeWifiModule(),
    createModule(),
    permissionsModule(),
    autoAssistModule(),
    homeAreaModule(),
    errorModule(),
    provideDeviceModule(),
    createWebViewModule(),
    assistantModule(),
    startupModule(),
    authModule(),
    createSettingsModule(),
    gdprModule(),
    initialSetupModule(),
    deepLinkModule(),
    userInfoModule(),
    matterModule(),
    createGeolocationModule(),
    createGeofencingModule(),
    forceUpdateModule(),
)
