package com.cynotor.webview.communication.domain.usecase

import com.google.gson.reflect.TypeToken

/**
 * # SetAsyncWebAppHandlerTypeToken
 * Type definition for async handler registrations.
 * @see TypeToken
 */
class SetAsyncWebAppHandlerTypeToken: TypeToken<Any>()
