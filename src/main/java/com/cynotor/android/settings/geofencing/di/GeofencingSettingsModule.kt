/*
 * Builds a Koin module in two parts. Five WebView command handlers are registered as scoped inside
 * webViewScope, so each scope instance creates at most one of each, shares it while the scope is
 * open and drops it when the scope closes. The pending-disable-geofencing part uses singles: one
 * repository and two use cases that get it through get(). Definitions are created on first
 * request, so their order in this block does not affect resolution.
 */
package com.cynotor.android.settings.geofencing.di

import com.cynotor.android.location.GeofencingRequirementsResolver
import com.cynotor.android.settings.geofencing.ui.GetGeofencingWifiNetworksCommandHandler
import com.cynotor.android.settings.geofencing.ui.RequestLocationPermissionCommandHandler
import com.cynotor.android.settings.geofencing.ui.SaveGeofencingWifiNetworksCommandHandler
import com.cynotor.android.settings.geofencing.ui.SetGeofencingCommandHandler
import com.cynotor.android.settings.geofencing.ui.SetGeofencingWifiDetectionCommandHandler
import com.cynotor.di.resolveApplicationContext
import com.cynotor.home.data.repository.PendingDisableGeofencingMessageRepositoryImpl
import com.cynotor.home.domain.repository.PendingDisableGeofencingMessageRepository
import com.cynotor.home.domain.usecase.NotifyWebViewOnPendingDisableGeofencingMessageUseCase
import com.cynotor.home.domain.usecase.NotifyWebViewOnPendingDisableGeofencingMessageUseCaseImpl
import com.cynotor.home.domain.usecase.SetPendingDisableGeofencingMessageUseCase
import com.cynotor.home.domain.usecase.SetPendingDisableGeofencingMessageUseCaseImpl
import com.cynotor.homewifi.domain.receiver.ConnectedWifiReceiver
import com.cynotor.webview.di.webViewScope
import org.koin.dsl.module

fun createGeofencingModule() = module {

    // Scoped WebView command handlers
    webViewScope {
        scoped {
            // ConnectedWifiReceiver is built here rather than resolved. Each scope's handler
            // therefore gets its own receiver. The application context comes from
            // resolveApplicationContext instead of get().
            GetGeofencingWifiNetworksCommandHandler(
                applicationContext = resolveApplicationContext(),
                homeWifiRepository = get(),
                connectedWifiReceiver = ConnectedWifiReceiver(),
                connectedWifiRepository = get(),
                sendMessageToWebAppUseCase = get(),
                bindWebAppMessageUseCase = get()
            )
        }

        scoped {
            // The requirements resolver is built inline for this handler, so other definitions
            // cannot share it. Its context and activity factory are resolved from the container.
            SetGeofencingCommandHandler(
                geofencingRequirementsResolver = GeofencingRequirementsResolver(
                    applicationContext = get(),
                    auxiliaryActivityFactory = get()
                ),
                sendMessageToWebAppUseCase = get(),
                bindWebAppMessageUseCase = get()
            )
        }

        scoped {
            // weakWebView must be resolvable from this scope. If it is not, Koin throws when the
            // handler is first requested.
            RequestLocationPermissionCommandHandler(
                enableGeofencingUseCase = get(),
                sendMessageToWebAppUseCase = get(),
                weakWebView = get(),
                bindWebAppMessageUseCase = get()
            )
        }

        scoped {
            SaveGeofencingWifiNetworksCommandHandler(
                homeWifiRepository = get(),
                bindWebAppMessageUseCase = get()
            )
        }

        scoped {
            SetGeofencingWifiDetectionCommandHandler(
                homeWifiRepository = get(),
                bindWebAppMessageUseCase = get()
            )
        }
    }

    // Pending disable geofencing message infrastructure
    single<PendingDisableGeofencingMessageRepository> { PendingDisableGeofencingMessageRepositoryImpl() }
    // Gets the same singleton repository instance as the notify use case below.
    single<SetPendingDisableGeofencingMessageUseCase> {
        SetPendingDisableGeofencingMessageUseCaseImpl(pendingDisableGeofencingMessageRepository = get())
    }
    // Shares that single repository with the setter use case, so both work on one instance.
    single<NotifyWebViewOnPendingDisableGeofencingMessageUseCase> {
        NotifyWebViewOnPendingDisableGeofencingMessageUseCaseImpl(pendingDisableGeofencingMessageRepository = get())
    }
}
