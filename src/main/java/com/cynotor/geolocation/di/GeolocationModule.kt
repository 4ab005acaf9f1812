/*
 * Koin module that provides the geolocation use case and, inside the web view scope, one command
 * handler per scope.
 */
package com.cynotor.geolocation.di

import com.cynotor.geolocation.domain.usecase.GetCurrentGeolocationUseCase
import com.cynotor.geolocation.ui.GetGeolocationMessageCommandHandler
import com.cynotor.webview.di.webViewScope

import org.koin.dsl.module

fun createGeolocationModule() = module {
    // A factory, so each get builds a fresh use case.
    factory {
        GetCurrentGeolocationUseCase(
            applicationContext = get(),
            auxiliaryActivityFactory = get()
        )
    }
    webViewScope {
        scoped {
            GetGeolocationMessageCommandHandler(
                // The use case is resolved on each call instead of at construction
                { get<GetCurrentGeolocationUseCase>() },
                get(),
                get()
            )
        }
    }
}
