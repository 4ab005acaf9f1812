/*
 * Models three fixed states as singleton objects, each holding its own private string tag.
 */
package com.cynotor.home.settings.ui.screen

sealed class AlexaStatePayload(private val state: String) {
    object Linked : AlexaStatePayload("linked")
    object NotLinked : AlexaStatePayload("notLinked")
    object Loading : AlexaStatePayload("loading")
}
