/*
 * Converts REST-layer home data (HomeInfo, Address, ContactDetails, LatLng, the temperature enum)
 * into domain models. HomeInfo.toModel calls the smaller mappers for its nested fields, and fills
 * in defaults where the REST value can be missing.
 */
package com.cynotor.android.rest.model

import com.google.android.gms.maps.model.LatLng
import com.cynotor.android.entities.Address
import com.cynotor.android.rest.model.installation.TemperatureUnitEnum
import com.cynotor.common.data.api.model.home.IncidentDetection
import com.cynotor.common.data.api.model.home.toConsentModel
import com.cynotor.common.domain.model.home.HomeAddressModel
import com.cynotor.common.domain.model.home.HomeContactDetailsModel
import com.cynotor.common.domain.model.home.HomeGeneration
import com.cynotor.common.domain.model.home.HomeGeolocationModel
import com.cynotor.common.domain.model.home.HomeModel

/**
 * Only the exact, case-sensitive strings "PRE_LINE_X" and "LINE_X" match. Null or any other value
 * maps to UNKNOWN instead of failing.
 */
private fun HomeInfo.mapGeneration(): HomeGeneration {
    return when (generation) {
        "PRE_LINE_X" -> HomeGeneration.PRE_LINE_X
        "LINE_X" -> HomeGeneration.LINE_X
        else -> HomeGeneration.UNKNOWN
    }
}

/**
 * The when has no else branch, so adding a constant to the REST enum will not compile until it is
 * mapped here.
 */
fun TemperatureUnitEnum.toModel() = when (this) {
    TemperatureUnitEnum.CELSIUS -> com.cynotor.common.domain.model.home.TemperatureUnitEnum.CELSIUS
    TemperatureUnitEnum.FAHRENHEIT -> com.cynotor.common.domain.model.home.TemperatureUnitEnum.FAHRENHEIT
}

/**
 * The REST field region becomes the domain field state. All other fields keep their names.
 */
fun Address.toModel() = HomeAddressModel(
    addressLine1 = addressLine1,
    addressLine2 = addressLine2,
    zipCode = zipCode,
    city = city,
    state = region,
    country = country,
)

fun ContactDetails.toModel() = HomeContactDetailsModel(
    name = name,
    email = email,
    phone = phone,
)

fun LatLng.toModel() = HomeGeolocationModel(
    latitude = latitude,
    longitude = longitude,
)

/**
 * A null address, geolocation or contact details stays null. A null incidentDetection becomes
 * IncidentDetection(false, false), and a null zonesCount becomes 0. Skills and enabledFeatures
 * become sets, so duplicates collapse, and enabledFeatures also drops null entries. For example,
 * features [A, null, A] become {A}.
 */
fun HomeInfo.toModel() = HomeModel(
    id = id.toInt(),
    name = name,
    dateTimeZone = dateTimeZone,
    dateCreated = dateCreated,
    temperatureUnit = temperatureUnit.toModel(),
    partner = partner,
    address = address?.toModel(),
    geolocation = geolocation?.toModel(),
    contactDetails = contactDetails?.toModel(),
    awayRadiusInMeters = awayRadiusInMeters,
    skills = skills?.toSet(),
    preventFromSubscribing = isPreventFromSubscribing,
    consentRequired = consentRequired?.toConsentModel(),
    consentGranted = consentGranted?.toConsentModel(),
    consentGrantSkippable = isConsentGrantSkippable,
    showAutoAssistReminders = isShowAutoAssistReminders,
    christmasModeEnabled = isChristmasModeEnabled,
    legacyHeatingInstallationsEnabled = isLegacyHeatingInstallationsEnabled,
    incidentDetection = incidentDetection ?: IncidentDetection(false, false),
    quickActionsEnabled = isQuickActionsEnabled,
    enabledFeatures = enabledFeatures?.filterNotNull()?.toSet(),
    isAirComfortEligible = isAirComfortEligible,
    isEnergyIqEligible = isEnergyIqEligible,
    zonesCount = zonesCount ?: 0,
    generation = mapGeneration(),
)
