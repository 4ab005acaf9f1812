package com.cynotor.di

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** The application context that Koin was started with. */
fun Scope.appDependency(): Context = androidContext()

/** The application context that Koin was started with. */
fun Scope.context(): Context = androidContext()

/** The Application that Koin was started with. */
fun Scope.provideApplication(): Application = androidApplication()

/**
 * Definitions registered under a qualifier must be fetched with the same named() value.
 */
internal const val APPLICATION_CONTEXT = "applicationContext"

fun Scope.resolveApplicationContext(): Context {
    return get(named(APPLICATION_CONTEXT))
}
