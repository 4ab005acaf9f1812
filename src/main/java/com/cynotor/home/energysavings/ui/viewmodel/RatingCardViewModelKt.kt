/*
 * Declares a file-private three-second delay for closing the card after thanks.
 */
package com.cynotor.home.energysavings.ui.viewmodel

private const val THANKS_MESSAGE_DELAY_TO_CLOSE_CARD_S = 3L
