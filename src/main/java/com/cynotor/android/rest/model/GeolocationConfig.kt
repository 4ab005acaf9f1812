package com.cynotor.android.rest.model

import com.google.gson.JsonObject

/**
 * The mobile device's geolocation configuration as the backend sends it
 * (GET .../mobileDevices/{id}/geolocationConfig). Nothing reads single fields of it: it is kept
 * and stored whole, so the JSON object passes through unchanged.
 */
typealias GeolocationConfig = JsonObject
