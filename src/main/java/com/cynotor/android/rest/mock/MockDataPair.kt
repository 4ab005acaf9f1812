/*
 * Couples a request template with a response template; TemplateMatcher returns the whole pair.
 */
package com.cynotor.android.rest.mock

data class MockDataPair(
    val request: RequestTemplate,
    val response: ResponseTemplate
)
