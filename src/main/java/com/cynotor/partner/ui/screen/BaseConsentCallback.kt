/*
 * Base callback shared by consent screens, carrying only the cancel action.
 */
package com.cynotor.partner.ui.screen

interface BaseConsentCallback {
    fun onCancel()
}
