/*
 * Groups a string configuration map with mock pairs keyed by strings.
 */
package com.cynotor.android.rest.mock

data class MockDataSuite(
    val configuration: Map<String, String>,
    val pairs : Map<String, MockDataPair>
)
