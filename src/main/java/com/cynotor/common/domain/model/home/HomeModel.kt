/*
 * Holds one home's settings as an immutable value: identity, time zone, units, partner, location
 * and contact details, consent state, feature switches, eligibility flags, zone count and
 * generation. Implementing Serializable lets an instance be written out with Java serialization.
 */
package com.cynotor.common.domain.model.home

import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.common.data.api.model.home.IncidentDetection
import com.cynotor.featureflags.domain.model.FeatureFlag
import java.io.Serializable
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover every constructor property. Nullable
 * properties may be absent, but incidentDetection, zonesCount and generation must always be
 * supplied.
 */
data class HomeModel(
    val id: Int,
    val name: String,
    val dateTimeZone: String,
    val dateCreated: Date?,
    val temperatureUnit: TemperatureUnitEnum,
    val partner: PartnerEnum,
    val address: HomeAddressModel?,
    val geolocation: HomeGeolocationModel?,
    val contactDetails: HomeContactDetailsModel?,
    val awayRadiusInMeters: Double,
    val skills: Set<SkillsEnum>?,
    val preventFromSubscribing: Boolean?,
    val consentRequired: ConsentModel?,
    val consentGranted: ConsentModel?,
    val consentGrantSkippable: Boolean?,
    val showAutoAssistReminders: Boolean?,
    val christmasModeEnabled: Boolean?,
    val legacyHeatingInstallationsEnabled: Boolean?,
    val incidentDetection: IncidentDetection,
    val quickActionsEnabled: Boolean?,
    val enabledFeatures: Set<FeatureFlag>?,
    val isAirComfortEligible: Boolean?,
    val isEnergyIqEligible: Boolean?,
    val zonesCount: Int,
    val generation: HomeGeneration
) : Serializable
