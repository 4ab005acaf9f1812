/*
 * Closed set of plan periods; each carries caller-given display text and a fixed analytics value,
 * "monthly" or "yearly".
 */
package com.cynotor.billing.common.ui.model

sealed class PlanType(val userFacingRepresentation: String, val analyticsRepresentation: String) {
    class Monthly(userFacingRepresentation: String) : PlanType(userFacingRepresentation, "monthly")
    class Yearly(userFacingRepresentation: String) : PlanType(userFacingRepresentation, "yearly")
}
