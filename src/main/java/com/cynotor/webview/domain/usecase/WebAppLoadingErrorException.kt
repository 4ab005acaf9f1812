/*
 * Non-fatal exception reported when a web app load ends in an error.
 */
package com.cynotor.webview.domain.usecase

internal class WebAppLoadingErrorException : Exception("Web app loading error")
