/*
 * Shows the rating card followed by a fixed-height spacer and makes that spacer scroll into view
 * when the comment field gains focus. Focus starts a coroutine in the given scope. It waits 300 ms
 * and then asks the optional BringIntoViewRequester, which is attached to the spacer, to bring it
 * into view. With a null requester the spacer is a plain gap and the focus callback only waits.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.home.energysavings.consumption.ui.model.RatingCardStateModel
import com.cynotor.home.energysavings.consumption.ui.model.RatingWithComment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AnimatedTadoRatingCardContent(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester?,
    private val cardStateModel: RatingCardStateModel,
    private val onSubmitRating: (RatingWithComment) -> Unit,
    private val onArrowClicked: () -> Unit,
    private val onCardClicked: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.renderCard() {
        Column {
            TadoRatingCard(
                onCommentFieldFocused = {
                    launchBringIntoView(coroutineScope, bringIntoViewRequester)
                },
                cardState = cardStateModel,
                onSubmitRating = onSubmitRating,
                onArrowClicked = onArrowClicked,
                onCardClicked = onCardClicked,
            )

            // The requester sits on the spacer below the card rather than on the card. Bringing it
            // into view therefore scrolls far enough to show the bottom of the card plus the
            // Dimens.normal gap. The `?: Modifier` keeps the height modifier when there is no
            // requester.
            Spacer(modifier = (bringIntoViewRequester?.let { Modifier.bringIntoViewRequester(bringIntoViewRequester = it) } ?: Modifier).height(Dimens.normal))
        }
    }

    companion object {
        /**
         * Every focus event launches a separate coroutine, and earlier ones are not cancelled.
         * Focusing twice within 300 ms therefore requests the scroll twice.
         */
        private fun launchBringIntoView(coroutineScope: CoroutineScope, bringIntoViewRequester: BringIntoViewRequester?) {
            coroutineScope.launch {
                // NOTE: Wait for keyboard to open up
                delay(timeMillis = 300L)
                bringIntoViewRequester?.bringIntoView()
            }
        }
    }
}
