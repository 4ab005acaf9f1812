/*
 * Identifies a screen only through its name string.
 */
package com.cynotor.webview.domain.model

interface NativeScreenIdentifier {
    val name: String
}
