/*
 * Declares no members; it is the type under which the auto-assist check is bound.
 */
package com.cynotor.home.skills.autoassist.domain.usecase

interface IsAutoAssistEnabledUseCase
