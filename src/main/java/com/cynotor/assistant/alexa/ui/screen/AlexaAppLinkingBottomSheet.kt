/*
 * Wraps the Alexa linking screen content in a modal bottom sheet. The caller owns the sheet state,
 * coroutine scope and linking state, and the three callbacks pass through unchanged to
 * LinkingAlexaScreenContent, so this composable holds no state or logic of its own.
 */
package com.cynotor.assistant.alexa.ui.screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenContent
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenState
import com.cynotor.assistant.alexa.ui.composable.TadoBottomSheet
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlexaAppLinkingBottomSheet(
    sheetState: ModalBottomSheetState,
    linkingState: LinkingAlexaScreenState,
    scope: CoroutineScope,
    onOpenAlexaApp: () -> Unit,
    onLink: () -> Unit,
    onUnlink: () -> Unit,
) {
    // The testTag gives UI tests a fixed handle on the sheet.
    TadoBottomSheet(
        modifier = Modifier.testTag("AlexaAppLinkingBottomSheet"),
        state = sheetState,
        scope = scope,
    ) {
        LinkingAlexaScreenContent(
            screenState = linkingState,
            onUnlink = onUnlink,
            onLink = onLink,
            onOpenAlexaApp = onOpenAlexaApp,
        )
    }
}
