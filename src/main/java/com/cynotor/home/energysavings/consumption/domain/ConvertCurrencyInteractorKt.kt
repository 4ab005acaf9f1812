/*
 * Defines a private constant of 100, visible only inside this file.
 */
package com.cynotor.home.energysavings.consumption.domain

private const val ONE_HUNDRED = 100
