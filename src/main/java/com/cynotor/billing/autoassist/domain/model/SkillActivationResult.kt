/*
 * Separates an unknown activation state from a known one, whose model may be null.
 */
package com.cynotor.billing.autoassist.domain.model

sealed class SkillActivationResult {
    object Unknown : SkillActivationResult()
    data class Known(val skillActivationModel: SkillActivationModel?) : SkillActivationResult()
}
