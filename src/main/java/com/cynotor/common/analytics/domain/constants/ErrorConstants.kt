/*
 * String identifiers for two heating-circuit error cases: too many zones and unknown.
 */
package com.cynotor.common.analytics.domain.constants

const val heatingCircuitTooManyZones = "heatingCircuitHasTooManyHeatingZones"
const val heatingCircuitUnknownError = "heatingCircuitUnknown"
