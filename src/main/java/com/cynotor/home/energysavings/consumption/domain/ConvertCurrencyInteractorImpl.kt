/*
 * Implements ConvertCurrencyInteractor, which has no members, with an empty class.
 */
package com.cynotor.home.energysavings.consumption.domain

class ConvertCurrencyInteractorImpl : ConvertCurrencyInteractor
