/*
 * Signals that the user declined to share the preferred Thread credentials.
 */
package com.cynotor.installation.ui.thread

class ThreadNetworkCredentialsAccessDeniedByTheUser : Exception()
