/*
 * Outcome of a multi-admin device share request.
 */
package com.cynotor.home.settings.ui.screen

sealed class MultiAdminResult {
    object Success : MultiAdminResult()
    object Cancel : MultiAdminResult()
    object Failure : MultiAdminResult()
}
