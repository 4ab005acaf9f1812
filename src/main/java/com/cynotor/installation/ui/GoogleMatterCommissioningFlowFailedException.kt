/*
 * Exception with a fixed message, logged when commissioning returns non-OK.
 */
package com.cynotor.installation.ui

class GoogleMatterCommissioningFlowFailedException : Exception("Google's matter commissioning flow failed")
