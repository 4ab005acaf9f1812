/*
 * Converts consent data between the domain ConsentModel and the serializable ConsentEntity,
 * wrapping it in ConsentGrantedWrapperEntity when building the outgoing form.
 */
package com.cynotor.common.data.api.model.home

import com.cynotor.common.domain.model.home.AdditionalConsentEnum
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.domain.model.home.PartnerEnum
import java.io.Serializable

data class ConsentEntity(
	val partner: String,
	val additionalConsents: List<AdditionalConsentEnum>?
) : Serializable

fun ConsentModel.toConsentGrantedWrapperEntity() = ConsentGrantedWrapperEntity(ConsentEntity(partnerString, additionalConsents))

/**
 * Keeps the raw partner string alongside the parsed PartnerEnum.
 */
fun ConsentEntity.toConsentModel() = ConsentModel(PartnerEnum.fromString(partner), partner, additionalConsents)
