package com.cynotor.billing.autoassist.domain.model

/**
 * Skills a home can hold; the backend sends them by these names.
 */
enum class SkillsEnum {
    AUTO_ASSIST,
    BALANCE_HP
}
