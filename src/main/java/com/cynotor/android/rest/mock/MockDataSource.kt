/*
 * Process-wide mutable holder for the loaded mock configuration map and template list.
 */
package com.cynotor.android.rest.mock

object MockDataSource {

    var loadedConfiguration : Map<String, String> = mapOf()

    var loadedTemplates : List<MockDataPair> = mutableListOf()

}
