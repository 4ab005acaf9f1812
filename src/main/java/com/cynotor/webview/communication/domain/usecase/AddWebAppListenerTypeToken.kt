package com.cynotor.webview.communication.domain.usecase

import com.google.gson.reflect.TypeToken

/**
 * # AddWebAppListenerTypeToken
 * Type definition for listener registrations.
 * @see TypeToken
 */
class AddWebAppListenerTypeToken: TypeToken<Any>()
