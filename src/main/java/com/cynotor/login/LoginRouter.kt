/*
 * Declares navigation to the login screen, started from a given Context.
 */
package com.cynotor.login

import android.content.Context

interface LoginRouter {
    fun navigateToLogin(context: Context)
}
