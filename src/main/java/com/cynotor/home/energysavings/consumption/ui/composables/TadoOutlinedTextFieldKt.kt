/*
 * Renders a full-width outlined text field, 96 dp tall, whose text is fully controlled by the
 * caller. It shows input as given, sends each edit to onInputChanged and reports when it gains
 * focus. The open-question hint string is its placeholder.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynotor.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.cynotor.common.ui.compose.theme.FocusedBorderColor
import com.cynotor.common.ui.compose.theme.inputBorder
import com.cynotor.common.ui.compose.theme.inputPlaceholder
import com.cynotor.common.ui.compose.theme.inputText

/**
 * Shows the survey open-question hint string and is invoked as the field's placeholder.
 */
internal val openQuestionHint: @Composable () -> Unit = {
    Text(stringResource(R.string.survey_openQuestionHint))
}

/**
 * Stateless: callers must feed each onInputChanged value back as input, or typing shows no change.
 */
@ExperimentalMaterialApi
@Composable
fun TadoOutlinedTextField(
    input: String,
    onInputChanged: (String) -> Unit,
    onCommentFieldFocused: () -> Unit
) {
    OutlinedTextField(
        value = input,
        onValueChange = onInputChanged,
        modifier = Modifier
            .onFocusChanged {
                // onFocusChanged sits before focusTarget, so it sees this field's focus, and it
                // fires on loss too. This check limits the callback to gaining focus.
                if (it.isFocused) {
                    onCommentFieldFocused()
                }
            }
            .focusTarget()
            .fillMaxWidth()
            .height(96.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.inputText,
            focusedBorderColor = FocusedBorderColor,
            unfocusedBorderColor = MaterialTheme.colors.inputBorder,
            placeholderColor = MaterialTheme.colors.inputPlaceholder,
        ),
        placeholder = {
            openQuestionHint()
        },
    )
}
