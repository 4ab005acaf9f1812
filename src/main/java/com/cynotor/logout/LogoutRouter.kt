/*
 * Abstracts navigation to the login screen once a session ends.
 */
package com.cynotor.logout

interface LogoutRouter {
    fun navigateToLogin()
}
