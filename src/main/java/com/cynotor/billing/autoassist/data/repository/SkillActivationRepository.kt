/*
 * Declares a store for skill activations grouped per skill: callers push a whole map with
 * updateSkillActivations and read it back as a stream of Optional maps.
 */
package com.cynotor.billing.autoassist.data.repository

import com.cynotor.billing.autoassist.domain.model.SkillActivationModel
import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Observable

interface SkillActivationRepository : Repository {

    fun updateSkillActivations(skillActivations: Map<SkillsEnum, List<SkillActivationModel>>)

    fun observeSkillActivations(): Observable<Optional<Map<SkillsEnum, List<SkillActivationModel>>>>
}
