/*
 * Reads the GraphQL __typename field of an object as a string.
 */
package com.cynotor.common.util

import com.google.gson.JsonObject

const val GRAPH_QL_CLASS_TYPE_KEY = "__typename"

fun JsonObject.graphQlClassType(): String = get("__typename").asString
