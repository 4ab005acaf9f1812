package com.cynotor.webview.communication.domain.usecase

import com.google.gson.reflect.TypeToken

/**
 * # SetWebAppHandlerTypeToken
 * Type definition for handler registrations.
 * @see TypeToken
 */
class SetWebAppHandlerTypeToken: TypeToken<Any>()
