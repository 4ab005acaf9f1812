/*
 * Declares an empty interface; it names no methods or properties.
 */
package com.cynotor.home.energysavings.consumption.data

interface EnergySavingsApi
