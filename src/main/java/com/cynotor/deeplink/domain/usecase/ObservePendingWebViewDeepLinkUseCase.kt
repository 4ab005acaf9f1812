/*
 * Declares a source of deep link strings meant for the web view.
 */
package com.cynotor.deeplink.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ObservePendingWebViewDeepLinkUseCase {
    fun observePendingDeepLink(): Flow<String>
}
