/*
 * Draws a DialogContentModel as a Compose material AlertDialog. The title and message use the
 * primary text colour. A confirm button appears only when positiveButtonText is set, and a dismiss
 * button only when negativeButtonText is set. A click reports POSITIVE or NEGATIVE through the
 * model's onButtonClick. The composable holds no visibility state, so the dialog stays on screen
 * for as long as the caller keeps composing it.
 */
package com.cynotor.common.ui.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.cynotor.common.domain.model.DialogContentModel
import com.cynotor.common.ui.compose.theme.TextPrimary
import com.cynotor.common.ui.compose.theme.tadoTypography
import java.util.Locale

/**
 * Subclasses inherit ComposeDialog as is; the class declares no abstract members.
 */
abstract class ComposeDialogContentPresenter {

    @Composable
    fun ComposeDialog(dialogContent: DialogContentModel) {
        // onDismissRequest is empty, so a back press or a tap outside leaves the dialog open; only
        // the buttons report anything.
        AlertDialog(
            onDismissRequest = {},
            title = {
                Text(
                    dialogContent.title,
                    style = tadoTypography.title,
                    color = MaterialTheme.colors.TextPrimary
                )
            },
            text = {
                Text(
                    dialogContent.message,
                    color = MaterialTheme.colors.TextPrimary
                )
            },
            confirmButton = {
                dialogContent.positiveButtonText?.let { positiveButtonText ->
                    TextButton(
                        onClick = {
                            dialogContent.onButtonClick.invoke(DialogContentModel.DialogButton.POSITIVE)
                        },
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primary)
                    ) {
                        // Locale.ROOT keeps the button label independent of the device language,
                        // so an "i" in Turkish still becomes a plain "I".
                        Text(positiveButtonText.uppercase(Locale.ROOT))
                    }
                }
            },
            dismissButton = {
                dialogContent.negativeButtonText?.let { negativeButtonText ->
                    TextButton(
                        onClick = {
                            dialogContent.onButtonClick.invoke(DialogContentModel.DialogButton.NEGATIVE)
                        },
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.TextPrimary)
                    ) {
                        Text(negativeButtonText.uppercase(Locale.ROOT))
                    }
                }
            }
        )
    }
}
