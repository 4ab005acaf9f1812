/*
 * Screen states: credentials not found, or loaded with an optional preferred credential and the
 * others.
 */
package com.cynotor.android.threadDebug.ui

sealed class ViewState() {
    object CredentialsNotFound : ViewState()
    data class LoadedCredentials(
        val preferredCredentials: String?,
        val otherCredentials: List<String>
    ) : ViewState()
}
