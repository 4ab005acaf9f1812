/*
 * Targets the app can navigate to once login succeeds, one of which carries the raw pending
 * deep-link string.
 */
package com.cynotor.login.domain.model

sealed class AfterLoginNavigationDestination {

    data object SelectDevice : AfterLoginNavigationDestination()

    data object HomeCreation : AfterLoginNavigationDestination()

    data class PendingDeepLink(
        val deeplink: String,
    ) : AfterLoginNavigationDestination()

    data object ServiceUnavailableDialog : AfterLoginNavigationDestination()
}
