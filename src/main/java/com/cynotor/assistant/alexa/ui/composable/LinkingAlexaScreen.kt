/*
 * Renders the Alexa account-linking screen as a Compose tree driven only by a
 * LinkingAlexaScreenState value and three callbacks. LinkingAlexaScreenContent is the public entry
 * point. It shows either an error image or IconsRow, then a status label, then either a
 * confirmation hint (for LINKING) or ButtonsSection. Both private helpers derive their enabled
 * flags, labels and click targets from the same state value. Nothing here stores or changes state,
 * so callers own every transition.
 */
package com.cynotor.assistant.alexa.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cynotor.R
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenState.ERROR
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenState.LINKED
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenState.LINKING
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenState.UNLINKED
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenState.UNLINKING
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.TadoTheme
import com.cynotor.common.ui.compose.theme.AccentPrimary
import com.cynotor.common.ui.compose.theme.TextPrimary
import com.cynotor.common.ui.compose.theme.TextSecondary
import com.cynotor.common.ui.compose.theme.tadoTypography
import com.cynotor.ui.composables.TadoPrimaryButton
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * Builds the primary button, plus a secondary text button for LINKED and UNLINKING. It receives
 * every state except LINKING, because LinkingAlexaScreenContent shows a hint instead of buttons
 * for that state.
 */
@Composable
private fun ButtonsSection(
    screenState: LinkingAlexaScreenState,
    onOpenAlexaApp: () -> Unit,
    onLink: () -> Unit,
    onUnlink: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ERROR shows the retry label and UNLINKED shows the link label. LINKED and UNLINKING fall
        // to the else label, and so would any new state added to the sealed class.
        val text = when (screenState) {
            is ERROR -> stringResource(id = R.string.retry)
            UNLINKED -> stringResource(id = R.string.settings_alexa_linkButton)
            else -> stringResource(id = R.string.settings_alexa_openAlexaButton)
        }

        // ERROR and UNLINKED call onLink, and every other state calls onUnlink.
        val onClick = when (screenState) {
            is ERROR -> {
                when (screenState.previousState) {
                    in listOf(LINKING, UNLINKED) -> onLink
                    else -> onLink
                }
            }

            UNLINKED -> onLink
            else -> onUnlink
        }

        // The button stays laid out but disabled during UNLINKING, so it cannot be tapped again
        // while unlinking is in progress.
        TadoPrimaryButton(
            text = text,
            onClick = onClick, enabled = screenState != UNLINKING
        )

        Spacer(modifier = Modifier.width(Dimens.normal))

        // The secondary button appears only once linked. During UNLINKING it stays in place but
        // disabled, so the column keeps its height as LINKED turns into UNLINKING.
        if (screenState == LINKED || screenState == UNLINKING) {
            val enabled = screenState == LINKED
            TextButton(
                onClick = onOpenAlexaApp,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled
            ) {
                Text(
                    stringResource(id = R.string.settings_alexa_unlinkButton),
                    color = MaterialTheme.colors.AccentPrimary.copy(
                        alpha = if (enabled) {
                            1.0f
                        } else {
                            0.38f
                        }
                    ),
                    textAlign = TextAlign.Center,
                    style = tadoTypography.body1,
                )
            }
        }
    }
}

/**
 * Draws the app logo, a divider, a status glyph, a second divider and the Alexa logo in one row.
 * Both logos and both dividers dim to 0.38 alpha while UNLINKING.
 */
@Composable
private fun IconsRow(screenState: LinkingAlexaScreenState) {
    val enabled = screenState != UNLINKING

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_tado_linking),
            contentDescription = null,
            alpha = if (enabled) {
                1.0f
            } else {
                0.38f
            }
        )
        Spacer(modifier = Modifier.width(Dimens.normal))
        DividerAlexaLinking(enabled = enabled)
        Spacer(modifier = Modifier.width(Dimens.normal))
        // LINKING and UNLINKING show a small spinner in the middle slot, and every other state
        // that reaches here shows a static link glyph.
        when (screenState) {
            in listOf(LINKING, UNLINKING) -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.normal),
                    color = MaterialTheme.colors.TextSecondary,
                    strokeWidth = 0.5f.dp
                )
            }
            else -> {
                Icon(
                    painter = painterResource(
                        id = if (screenState == UNLINKED) {
                            R.drawable.ic_link_off
                        } else {
                            R.drawable.ic_link
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.alpha(0.5f),
                    tint = MaterialTheme.colors.TextSecondary.copy(
                        alpha = if (
                            enabled
                        ) {
                            1.0f
                        } else {
                            0.38f
                        }
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(Dimens.normal))
        DividerAlexaLinking(enabled = enabled)
        Spacer(modifier = Modifier.width(Dimens.normal))
        Image(
            painter = painterResource(id = R.drawable.ic_alexa_linking),
            contentDescription = null,
            alpha = if (enabled) {
                1.0f
            } else {
                0.38f
            }
        )
    }
}

/**
 * Every input arrives as a parameter and every user action leaves through a callback. The caller
 * must pass a new screenState for the screen to change.
 */
@Composable
fun LinkingAlexaScreenContent(
    screenState: LinkingAlexaScreenState,
    onOpenAlexaApp: () -> Unit,
    onLink: () -> Unit,
    onUnlink: () -> Unit
) {
    TadoTheme {
        Column(
            modifier = Modifier.navigationBarsPadding()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ERROR replaces the whole icon row with a single error image, which is why IconsRow
            // never has to handle ERROR.
            when (screenState) {
                is ERROR -> {
                    Image(
                        painter = painterResource(R.drawable.ic_error),
                        contentDescription = null
                    )
                }

                else -> IconsRow(screenState = screenState)
            }

            Spacer(modifier = Modifier.height(Dimens.big))

            // There is no else branch here. Because the class is sealed, this when is exhaustive,
            // so adding a state breaks compilation here until it gets a label.
            val textState = when (screenState) {
                LINKING -> stringResource(id = R.string.settings_alexa_linkingLabel)
                LINKED, UNLINKING -> stringResource(id = R.string.settings_alexa_linkedLabel)
                UNLINKED -> stringResource(id = R.string.settings_alexa_unlinkedLabel)
                is ERROR -> stringResource(id = R.string.errors_unkownError)
            }
            Text(
                text = textState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = Dimens.big),
                color = MaterialTheme.colors.TextPrimary,
                textAlign = TextAlign.Center,
                style = tadoTypography.body1,
            )
            // LINKING replaces the buttons with a confirmation hint, leaving nothing to tap until
            // the state changes. The spacers total 24 + 80 = 104 dp in this state, against 54 + 30
            // = 84 dp around the buttons in other states.
            if (screenState is LINKING) {
                Spacer(modifier = Modifier.height(24.dp))
                val textConfirmLink = stringResource(id = R.string.settings_alexa_confirmLinkingLabel)
                Text(
                    text = textConfirmLink,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = Dimens.big),
                    color = MaterialTheme.colors.TextSecondary,
                    textAlign = TextAlign.Center,
                    style = tadoTypography.h2,
                )
                Spacer(modifier = Modifier.height(80.dp))
            } else {
                Spacer(modifier = Modifier.height(54.dp))
                ButtonsSection(
                    screenState = screenState,
                    onOpenAlexaApp = onOpenAlexaApp,
                    onLink = onLink,
                    onUnlink = onUnlink,
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
