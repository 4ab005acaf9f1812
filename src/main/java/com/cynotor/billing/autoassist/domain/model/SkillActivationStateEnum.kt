package com.cynotor.billing.autoassist.domain.model

/**
 * Status of a skill activation as the backend sends it.
 */
enum class SkillActivationStateEnum {
    ACTIVE,
    CANCELLED
}
