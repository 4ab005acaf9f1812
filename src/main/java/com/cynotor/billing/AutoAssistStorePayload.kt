/*
 * Payload whose origin string selects the AutoAssist funnel; origin defaults to null.
 */
package com.cynotor.billing

data class AutoAssistStorePayload(val origin: String? = null)
