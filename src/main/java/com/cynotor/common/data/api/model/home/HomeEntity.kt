/*
 * Describes a home as a mutable serializable entity that bundles the address, geolocation, contact
 * and consent entities with settings, flags and counts, and converts it into the domain HomeModel.
 * Equality, hashing and toString walk the same fields in the same order, so a field added to the
 * class must be added to each of them to keep equal objects hashing equally. The mapping fills
 * gaps with defaults, so a missing partner, incident detection, zone count or generation still
 * yields a complete model. name, dateTimeZone and temperatureUnit are lateinit and must be
 * assigned before any of these methods run.
 */
package com.cynotor.common.data.api.model.home

import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.common.domain.model.home.HomeGeneration
import com.cynotor.common.domain.model.home.HomeModel
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.featureflags.domain.model.FeatureFlag
import java.io.Serializable
import java.util.Date

/**
 * Every field is a var with a default or lateinit, so the no-argument constructor creates an empty
 * instance that is filled in property by property.
 */
@Suppress("unused")
class HomeEntity : Serializable {
    /**
     * Defaults to 0 and seeds hashCode directly.
     */
    var id: Int = 0
    lateinit var name: String
    lateinit var dateTimeZone: String
    var dateCreated: Date? = null
    /**
     * Read without a null check in equals, hashCode and the mapping, so leaving it unassigned
     * makes each of them throw.
     */
    lateinit var temperatureUnit: TemperatureUnitEnum
    /**
     * A null partner becomes PartnerEnum.NONE in toHomeModel, yet equals still treats null and
     * NONE as different.
     */
    var partner: PartnerEnum? = null
    var address: HomeAddressEntity? = null
    var geolocation: HomeGeolocationEntity? = null
    var contactDetails: HomeContactDetailsEntity? = null
    var awayRadiusInMeters: Double = 0.0
    private var autoAssistFreeTrialEnabled: Boolean? = null
    var skills: Set<SkillsEnum>? = null
    var preventFromSubscribing: Boolean? = null
    var consentRequired: ConsentEntity? = null
    var consentGranted: ConsentEntity? = null
    var consentGrantSkippable: Boolean? = null
    var showAutoAssistReminders: Boolean? = null
    var christmasModeEnabled: Boolean? = null
    var legacyHeatingInstallationsEnabled: Boolean? = null
    /**
     * Null maps to IncidentDetection(false, false) instead of a null in the model.
     */
    var incidentDetection: IncidentDetection? = null
    var quickActionsEnabled: Boolean? = null
    var enabledFeatures: Set<FeatureFlag>? = null
    var isAirComfortEligible: Boolean? = null
    var isEnergyIqEligible: Boolean? = null
    /**
     * Null maps to 0 in the model, so there a missing count looks the same as an explicit zero.
     */
    var zonesCount: Int? = null
    /**
     * Matched case-sensitively against HomeGeneration constant names. Null or any unmatched text,
     * such as a lowercase spelling of a constant, maps to UNKNOWN.
     */
    var generation: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (dateTimeZone != other.dateTimeZone) return false
        if (dateCreated != other.dateCreated) return false
        if (temperatureUnit != other.temperatureUnit) return false
        if (partner != other.partner) return false
        if (address != other.address) return false
        if (geolocation != other.geolocation) return false
        if (contactDetails != other.contactDetails) return false
        // compareTo is used instead of the IEEE comparison, which would call 0.0 and -0.0 equal
        // although their hashCode values differ. With compareTo, -0.0 and 0.0 are unequal and NaN
        // equals NaN, which matches Double.hashCode.
        if (awayRadiusInMeters.compareTo(other.awayRadiusInMeters) != 0) return false
        if (autoAssistFreeTrialEnabled != other.autoAssistFreeTrialEnabled) return false
        if (skills != other.skills) return false
        if (preventFromSubscribing != other.preventFromSubscribing) return false
        if (consentRequired != other.consentRequired) return false
        if (consentGranted != other.consentGranted) return false
        if (consentGrantSkippable != other.consentGrantSkippable) return false
        if (showAutoAssistReminders != other.showAutoAssistReminders) return false
        if (christmasModeEnabled != other.christmasModeEnabled) return false
        if (legacyHeatingInstallationsEnabled != other.legacyHeatingInstallationsEnabled) return false
        if (incidentDetection != other.incidentDetection) return false
        if (quickActionsEnabled != other.quickActionsEnabled) return false
        if (enabledFeatures != other.enabledFeatures) return false
        if (isAirComfortEligible != other.isAirComfortEligible) return false
        if (isEnergyIqEligible != other.isEnergyIqEligible) return false
        if (zonesCount != other.zonesCount) return false
        if (generation != other.generation) return false

        return true
    }

    /**
     * Starts from id and folds in each field with factor 31, in the same order as equals. Null
     * fields add 0. The Int arithmetic may overflow and wrap, which only changes the hash value.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + dateTimeZone.hashCode()
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        result = 31 * result + temperatureUnit.hashCode()
        result = 31 * result + (partner?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (geolocation?.hashCode() ?: 0)
        result = 31 * result + (contactDetails?.hashCode() ?: 0)
        result = 31 * result + awayRadiusInMeters.hashCode()
        result = 31 * result + (autoAssistFreeTrialEnabled?.hashCode() ?: 0)
        result = 31 * result + (skills?.hashCode() ?: 0)
        result = 31 * result + (preventFromSubscribing?.hashCode() ?: 0)
        result = 31 * result + (consentRequired?.hashCode() ?: 0)
        result = 31 * result + (consentGranted?.hashCode() ?: 0)
        result = 31 * result + (consentGrantSkippable?.hashCode() ?: 0)
        result = 31 * result + (showAutoAssistReminders?.hashCode() ?: 0)
        result = 31 * result + (christmasModeEnabled?.hashCode() ?: 0)
        result = 31 * result + (legacyHeatingInstallationsEnabled?.hashCode() ?: 0)
        result = 31 * result + (incidentDetection?.hashCode() ?: 0)
        result = 31 * result + (quickActionsEnabled?.hashCode() ?: 0)
        result = 31 * result + (enabledFeatures?.hashCode() ?: 0)
        result = 31 * result + (isAirComfortEligible?.hashCode() ?: 0)
        result = 31 * result + (isEnergyIqEligible?.hashCode() ?: 0)
        result = 31 * result + (zonesCount?.hashCode() ?: 0)
        result = 31 * result + (generation?.hashCode() ?: 0)
        return result
    }

    /**
     * Also reads the lateinit fields, so printing an entity that is not filled in throws instead
     * of returning text.
     */
    override fun toString(): String {
        return "HomeEntity(id=$id, " +
                "name=$name, " +
                "dateTimeZone=$dateTimeZone, " +
                "dateCreated=$dateCreated, " +
                "temperatureUnit=$temperatureUnit, " +
                "partner=$partner, " +
                "address=$address, " +
                "geolocation=$geolocation, " +
                "contactDetails=$contactDetails, " +
                "awayRadiusInMeters=$awayRadiusInMeters, " +
                "autoAssistFreeTrialEnabled=$autoAssistFreeTrialEnabled, " +
                "skills=$skills, " +
                "preventFromSubscribing=$preventFromSubscribing, " +
                "consentRequired=$consentRequired, " +
                "consentGranted=$consentGranted, " +
                "consentGrantSkippable=$consentGrantSkippable, " +
                "showAutoAssistReminders=$showAutoAssistReminders, " +
                "christmasModeEnabled=$christmasModeEnabled, " +
                "legacyHeatingInstallationsEnabled=$legacyHeatingInstallationsEnabled, " +
                "incidentDetection=$incidentDetection, " +
                "quickActionsEnabled=$quickActionsEnabled, " +
                "enabledFeatures=$enabledFeatures, " +
                "isAirComfortEligible=$isAirComfortEligible, " +
                "isEnergyIqEligible=$isEnergyIqEligible, " +
                "zonesCount=$zonesCount, " +
                "generation=$generation)"
    }
}

/**
 * Nested entities are converted with their own mappers only when present. skills and
 * enabledFeatures are rebuilt with toSet, so the model gets new set instances rather than the
 * entity's own.
 */
fun HomeEntity.toHomeModel(): HomeModel {
    // HomeModel is called with positional arguments, so this order must match its constructor's
    // parameter order exactly. A null preventFromSubscribing becomes false.
    return HomeModel(id,
        name,
        dateTimeZone,
        dateCreated,
        temperatureUnit,
        partner ?: PartnerEnum.NONE,
        address?.toHomeAddressModel(),
        geolocation?.toHomeGeolocationModel(),
        contactDetails?.toHomeContactDetailsModel(),
        awayRadiusInMeters,
        skills?.toSet(),
        preventFromSubscribing ?: false,
        consentRequired?.toConsentModel(),
        consentGranted?.toConsentModel(),
        consentGrantSkippable,
        showAutoAssistReminders,
        christmasModeEnabled,
        legacyHeatingInstallationsEnabled,
        incidentDetection ?: IncidentDetection(false, false),
        quickActionsEnabled,
        enabledFeatures?.toList()?.toSet(),
        isAirComfortEligible,
        isEnergyIqEligible,
        zonesCount ?: 0,
        HomeGeneration.values().find { it.name == generation } ?: HomeGeneration.UNKNOWN)
}
