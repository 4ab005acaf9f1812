package com.cynotor.home.data.formatter

import android.content.Context
import com.cynotor.common.domain.repository.SelectedHomeRepository

/**
 * Built with a context and the selected-home repository as its only dependencies.
 */
internal class NextActionFormatterImpl(
    private val context: Context,
    private val selectedHomeRepository: SelectedHomeRepository
) : NextActionFormatter
