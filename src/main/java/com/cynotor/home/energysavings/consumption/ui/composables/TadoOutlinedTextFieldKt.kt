package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynotor.R

/**
 * The string is read at composition, so it follows the current locale.
 */
internal val openQuestionHint: @Composable () -> Unit = {
    Text(stringResource(R.string.survey_openQuestionHint))
}
