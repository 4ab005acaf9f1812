/*
 * Consent callback adding accept and decline actions to the inherited cancel.
 */
package com.cynotor.partner.ui.screen

interface ConsentAgreementCallback : BaseConsentCallback {
    fun onAccept()
    fun onDecline()
}
