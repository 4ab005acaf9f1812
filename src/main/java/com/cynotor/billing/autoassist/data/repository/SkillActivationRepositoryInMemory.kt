/*
 * Holds skill activations in memory only as the current value of a reactive publisher, which
 * starts from an empty Optional. Each update replaces the whole map, and clear publishes the empty
 * Optional again. Observers get whatever the publisher emits; maps are never merged.
 */
package com.cynotor.billing.autoassist.data.repository

import com.cynotor.billing.autoassist.domain.model.SkillActivationModel
import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.common.data.repository.IReactiveDataPublisher
import com.cynotor.common.data.repository.ReactiveDataPublisher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import io.reactivex.Observable

class SkillActivationRepositoryInMemory : SkillActivationRepository {

    private val skillActivationPublisher: IReactiveDataPublisher<Optional<Map<SkillsEnum, List<SkillActivationModel>>>> =
        ReactiveDataPublisher(createEmptyOptional())

    private fun createEmptyOptional() =
        Optional<Map<SkillsEnum, List<SkillActivationModel>>>(value = null)

    /**
     * The map replaces the previous one as a whole; even an empty map is wrapped like any other,
     * unlike clear, which publishes a null value.
     */
    override fun updateSkillActivations(skillActivations: Map<SkillsEnum, List<SkillActivationModel>>) {
        skillActivationPublisher.publish(skillActivations.toOptional())
    }

    override fun clear() {
        skillActivationPublisher.publish(createEmptyOptional())
    }

    override fun observeSkillActivations(): Observable<Optional<Map<SkillsEnum, List<SkillActivationModel>>>> {
        return skillActivationPublisher.observe()
    }
}
