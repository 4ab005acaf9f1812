package com.cynotor.webview.communication.domain.model

/**
 * Object that contains fields needed for communications between the mobile app and web using js injection.
 * Note: JS function names need to match exactly.
 */
object TadoWebViewJsCommunication {

    /**
     * The name of the JS interface through which the web calls the mobile app
     */
    const val WEB_TO_MOBILE_JS_INTERFACE_NAME = "webToMobile"

    /**
     * The name of the debug function
     */
    const val WEB_TO_MOBILE_JS_DEBUG_FUNCTION_NAME = "debug"
}
