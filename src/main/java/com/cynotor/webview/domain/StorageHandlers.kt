/*
 * String constants that name the store, retrieve, remove and item-updated storage actions.
 */
package com.cynotor.webview.domain

internal const val STORE_ITEM = "storeItem"

internal const val RETRIEVE_ITEM = "retrieveItem"

internal const val REMOVE_ITEM = "removeItem"

internal const val ON_ITEM_UPDATED = "onItemUpdated"
