/*
 * Shows a modal bottom sheet styled by TadoTheme: an optional title and close button sit in a top
 * row, with the caller's content placed below. The caller owns the sheet state and coroutine
 * scope, and the close button hides the sheet through them. The layout's own screen-content lambda
 * is empty, so this composable draws only the sheet and its scrim over whatever sits beneath it.
 */
package com.cynotor.assistant.alexa.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.cynotor.assistant.alexa.ui.theme.getBottomSheetShapes
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.TadoTheme
import com.cynotor.common.ui.compose.theme.BackgroundTertiary
import com.cynotor.common.ui.compose.theme.TextPrimary
import com.cynotor.common.ui.compose.theme.TransparentOverlayFill
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TadoBottomSheet(
    modifier: Modifier,
    contentModifier: Modifier = Modifier.fillMaxWidth().padding(Dimens.normal),
    state: ModalBottomSheetState,
    scope: CoroutineScope,
    scrimColor: Color = TransparentOverlayFill,
    title: String? = null,
    titleStyle: TextStyle = MaterialTheme.typography.h4,
    showExitButton: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Default arguments such as titleStyle are evaluated at the call site, before TadoTheme is
    // applied, so they read the caller's MaterialTheme rather than this one.
    TadoTheme {
        ModalBottomSheetLayout(
            modifier = modifier,
            sheetState = state,
            sheetShape = getBottomSheetShapes().medium,
            sheetContent = {
                Column(modifier = contentModifier) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // When title is null the row holds only the close button, and when
                        // showExitButton is also false the Box stays empty.
                        title?.let {
                            Text(
                                text = title,
                                modifier = Modifier.padding(start = Dimens.normal),
                                color = MaterialTheme.colors.TextPrimary,
                                style = titleStyle
                            )
                        }
                        // Aligning the button TopEnd inside the Box overlaps it with the title's
                        // row instead of stacking it below. hide() suspends, which is why it is
                        // launched in the caller's scope.
                        if (showExitButton) {
                            IconButton(
                                onClick = { scope.launch { state.hide() } },
                                modifier = Modifier.align(Alignment.TopEnd)
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Close,
                                    contentDescription = null
                                )
                            }
                        }
                    }

                    // Caller content follows the title row inside the same column, so it receives
                    // contentModifier's width and padding.
                    content()
                }
            },
            sheetBackgroundColor = MaterialTheme.colors.BackgroundTertiary,
            scrimColor = scrimColor,
        ) {

        }

    }
}
