/*
 * Keeps a selected home repository passed in at construction.
 */
package com.cynotor.billing.autoassist.domain.usecase

import com.cynotor.common.domain.repository.SelectedHomeRepository

class HasAutoAssistUseCase(
    private val selectedHomeRepository: SelectedHomeRepository,
)
