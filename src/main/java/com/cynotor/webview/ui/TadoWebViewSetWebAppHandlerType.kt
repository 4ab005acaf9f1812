/*
 * Subclasses Gson's TypeToken so AsyncWebAppMessage can be read back as a runtime Type from the
 * generic superclass.
 */
package com.cynotor.webview.ui

import com.google.gson.reflect.TypeToken
import com.cynotor.webview.communication.domain.usecase.AsyncWebAppMessage

class TadoWebViewSetWebAppHandlerType : TypeToken<AsyncWebAppMessage>()
