/*
 * Non-fatal exception reported when a web app load times out.
 */
package com.cynotor.webview.domain.usecase

internal class WebAppLoadingTimeoutException : Exception("Web app loading timeout")
