/*
 * Holds the URI scheme strings accepted for deep links as compile-time constants.
 */
package com.cynotor.common.ui.navigation.deeplinking

object Schemes {
    const val HTTPS = "https"
    const val HTTP = "http"
    const val TADO = "tado"
}
