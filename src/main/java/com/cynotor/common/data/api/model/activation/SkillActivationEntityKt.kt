/*
 * Maps activation entities one to one into domain SkillActivationModel values and regroups a
 * skill-keyed map of them. The constructor arguments are passed by position, so their order must
 * match SkillActivationModel's parameters.
 */
@file:JvmName("SkillActivationEntityKt")

package com.cynotor.common.data.api.model.activation

import com.cynotor.billing.autoassist.domain.model.SkillActivationModel
import com.cynotor.billing.autoassist.domain.model.SkillsEnum

fun SkillActivationEntity.toSkillActivationModel(): SkillActivationModel =
    SkillActivationModel(
        source,
        sponsor,
        productId,
        expirationDate,
        status,
        billingPeriod,
        type
    )

/**
 * Entries with a null key are dropped first, so the !! cannot fail. For example, {null: [a], X:
 * [b, c]} becomes {X: [b', c']}, and each list keeps its order.
 */
fun Map<SkillsEnum?, List<SkillActivationEntity>>.mapActivationsBySkill(): Map<SkillsEnum, List<SkillActivationModel>> =
    filterKeys { it != null }
        .map { (key, value) -> key!! to value.map { it.toSkillActivationModel() } }
        .toMap()
