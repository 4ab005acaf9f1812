/*
 * Declares an empty interface; no conversion methods are declared in it.
 */
package com.cynotor.home.energysavings.consumption.domain

interface ConvertCurrencyInteractor
