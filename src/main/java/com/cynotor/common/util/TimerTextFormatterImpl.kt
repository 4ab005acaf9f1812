package com.cynotor.common.util

import com.cynotor.common.domain.repository.StringRepository

/**
 * All text comes from the injected StringRepository.
 */
class TimerTextFormatterImpl(
    private val stringRepository: StringRepository
) : TimerTextFormatter
