/*
 * Implements GetOwdSavingsAdviceUseCase with the selected home repository and the OWD savings
 * advice repository as constructor dependencies. It declares no members.
 */
package com.cynotor.home.skills.settingpage.domain

import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.home.skills.settingpage.domain.repository.OwdSavingsAdviceRepository

internal class GetOwdSavingsAdviceUseCaseImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val owdSavingsAdviceRepository: OwdSavingsAdviceRepository,
) : GetOwdSavingsAdviceUseCase {
}
