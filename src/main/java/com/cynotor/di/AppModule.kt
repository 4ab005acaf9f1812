/*
 * Defines the app-wide Koin module: Android context objects, both sets of shared preferences, the
 * debug flag and config, and the event bus. It also registers one router bound to several
 * interfaces, analytics, Global and an activity factory. Most entries are singletons built on
 * first request. The activity factory is built anew on every resolution. Several providers depend
 * on each other through get(), so their registrations must all be in the loaded module set.
 */
package com.cynotor.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.cynotor.AppRouter
import com.cynotor.AppRouterImpl
import com.cynotor.android.app.Global
import com.cynotor.android.debug.DebugConfig
import com.cynotor.android.utils.AuxiliaryActivityFactory
import com.cynotor.android.utils.TadoBus
import com.cynotor.common.analytics.domain.repository.AnalyticsUserIdRepository
import com.cynotor.login.LoginRouter
import com.cynotor.logout.LogoutRouter
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Name of the preferences file for debug settings; it also serves as the Koin qualifier for that
 * preferences instance.
 */
private const val DEBUG_SHARED_PREFERENCES = "debugPreferences"
/**
 * Qualifier for the default preferences; it is public, so other modules can resolve them by name.
 */
const val DEFAULT_SHARED_PREFERENCES = "default"
/**
 * Qualifier for the debug Boolean; provideIsDebug always supplies false.
 */
const val IS_DEBUG = "isDebug"

fun createAppModule() = module { defineAppModule() }

/**
 * Written as a Module extension, so these definitions can be added inside any module block, not
 * just the one createAppModule makes.
 */
fun Module.defineAppModule() {
    single(named(APPLICATION_CONTEXT)) { provideApplicationContext() }
    single { provideResources() }
    single { provideAssetManager() }
    single(named(DEFAULT_SHARED_PREFERENCES)) { provideDefaultSharedPreferences() }
    single(named(DEBUG_SHARED_PREFERENCES)) { provideDebugSharedPreferences() }
    single(named(IS_DEBUG)) { provideIsDebug() }
    single { provideDebugConfig() }
    // One AppRouterImpl instance is shared by all router interfaces
    single<AppRouterImpl>(createdAtStart = false) { provideAppRouter() }.apply {
        // Each bind adds one more lookup type for the same single AppRouterImpl.
        bind(AppRouter::class)
        bind(LogoutRouter::class)
        bind(LoginRouter::class)
    }
    // Registered as Bus, so it must be fetched as get<Bus>(), not by TadoBus.
    single<Bus> { provideTadoBus() }
    // The user ID is set only when this singleton is first created.
    single { provideFirebaseAnalytics() }
    single { provideGlobal() }
    // factory, not single, so every resolution builds a new AuxiliaryActivityFactory.
    factory { provideAuxiliaryActivityFactory() }
}

/**
 * ThreadEnforcer.ANY lets events be posted from any thread.
 */
fun Scope.provideTadoBus(): Bus = TadoBus(ThreadEnforcer.ANY)

fun Scope.provideApplicationContext(): Context {
    return androidContext()
}

fun Scope.provideResources(): Resources {
    return androidContext().resources
}

fun Scope.provideFirebaseAnalytics(): FirebaseAnalytics {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(resolveApplicationContext())
    val analyticsUserIdRepository = get<AnalyticsUserIdRepository>()
    // The current repository value is read once here, and later changes to it are not pushed to
    // analytics by this code.
    firebaseAnalytics.setUserId(analyticsUserIdRepository.get())
    return firebaseAnalytics
}

/**
 * The two get() calls are resolved by the types of Global's constructor parameters.
 */
fun Scope.provideGlobal(): Global {
    return Global(
        resolveApplicationContext(),
        get(),
        get(),
    )
}

internal fun Scope.provideAuxiliaryActivityFactory(): AuxiliaryActivityFactory {
    return AuxiliaryActivityFactory(resolveApplicationContext())
}

fun Scope.provideAssetManager(): AssetManager {
    return androidContext().assets
}

fun Scope.provideDefaultSharedPreferences(): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(resolveApplicationContext())
}

/**
 * MODE_PRIVATE keeps the file private to the app. The same name is used as the qualifier in
 * provideDebugConfig.
 */
fun Scope.provideDebugSharedPreferences(): SharedPreferences {
    return resolveApplicationContext().getSharedPreferences(DEBUG_SHARED_PREFERENCES, Context.MODE_PRIVATE)
}

fun Scope.provideIsDebug(): Boolean {
    return false
}

fun Scope.provideDebugConfig(): DebugConfig {
    // Reads the debug preferences registered under the same name, so DebugConfig and that file
    // stay linked.
    val sharedPreferences = get<SharedPreferences>(named(DEBUG_SHARED_PREFERENCES))
    return DebugConfig(sharedPreferences)
}

/**
 * Resolves the Application from Koin, so the router cannot be built unless one is registered.
 */
fun Scope.provideAppRouter(): AppRouterImpl {
    return AppRouterImpl(get<Application>())
}
