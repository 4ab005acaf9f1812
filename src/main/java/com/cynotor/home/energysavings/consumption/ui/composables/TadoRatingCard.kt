/*
 * Draws a rating survey card: a title row with a collapse chevron, then an expandable area with a
 * star rating bar and end labels. Once at least one star is chosen, the area also shows a section
 * picked by the model's ratingState: a comment form, a progress indicator or a thank-you message.
 * The rating and comment live in saveable state owned by TadoRatingCard. They are passed down as
 * plain values and changed only through callbacks, so the child composables stay stateless.
 * Collapse state, rating state and reset events come from RatingCardStateModel. Submit hands the
 * current rating and comment to the caller as a RatingWithComment.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.material.ExperimentalMaterialApi
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import com.cynotor.R
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.chevronIconColor
import com.cynotor.common.ui.compose.theme.ratingStarBackgroundColor
import com.cynotor.common.ui.compose.theme.ratingStarColor
import com.cynotor.common.ui.compose.theme.ratingStarSecondaryColor
import com.cynotor.featureflags.domain.model.RatedFeature
import com.cynotor.home.energysavings.consumption.ui.model.RatingCardStateModel
import com.cynotor.home.energysavings.consumption.ui.model.RatingWithComment

/**
 * Rotating the up-pointing chevron by this amount makes it point down while the card is collapsed.
 */
private const val HALF_ROTATION_DEGREES = 180f
private const val KEYBOARD_SHOWN_DELAY_MS = 300L

@Composable
fun TadoRatingCard(
    onCommentFieldFocused: () -> Unit,
    cardState: RatingCardStateModel,
    onSubmitRating: (RatingWithComment) -> Unit,
    onArrowClicked: () -> Unit,
    onCardClicked: () -> Unit
) {
    // rememberSaveable keeps the inputs across configuration changes. A rating of 0 means no star
    // is chosen, which keeps the lower section hidden.
    val ratingValue = rememberSaveable { mutableStateOf(value = 0) }
    val commentValue = rememberSaveable { mutableStateOf(value = "") }

    // The event is consumed during composition, so the inputs are cleared only once per event.
    // Later recompositions that read the same model see isConsumed as true and keep whatever the
    // user has typed since.
    cardState.resetInputsEvent?.takeIf { !it.isConsumed }?.let {
        it.consume()
        ratingValue.value = 0
        commentValue.value = ""
    }

    TadoCard(
        onClick = onCardClicked,
        content = {
            Column(modifier = Modifier) {
                // Content is drawn only for CARE_AND_PROTECT. For any other value the card holds
                // an empty column.
                when (cardState.ratedFeature) {
                    RatedFeature.CARE_AND_PROTECT -> {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text(
                                modifier = Modifier
                                    .weight(weight = 1f)
                                    .align(Alignment.CenterVertically)
                                    .padding(all = Dimens.normal),
                                text = stringResource(id = R.string.careAndProtect_surveyTitle),
                                style = MaterialTheme.typography.h6,
                            )

                            IconButton(
                                modifier = Modifier.align(Alignment.Top),
                                onClick = { onArrowClicked() }
                            ) {
                                // The angle animates toward 0 when expanded and 180 when
                                // collapsed. Tapping while expanded therefore swings the chevron
                                // smoothly from up to down.
                                val rotation by animateFloatAsState(
                                    targetValue = if (!cardState.isCollapsed) 0f else HALF_ROTATION_DEGREES
                                )

                                Icon(
                                    modifier = Modifier.rotate(degrees = rotation),
                                    painter = painterResource(id = R.drawable.ic_chevron_up),
                                    contentDescription = null,
                                    tint = chevronIconColor(),
                                )
                            }
                        }

                        // The inputs stay in TadoRatingCard while the area is hidden. Collapsing
                        // and re-expanding shows the same rating and comment again.
                        AnimatedVisibility(visible = !cardState.isCollapsed) {
                            ExpandedContent(
                                ratingValue = ratingValue.value,
                                commentValue = commentValue.value,
                                onChangeRatingValue = { ratingValue.value = it },
                                onChangeCommentValue = { commentValue.value = it },
                                onCommentFieldFocused = onCommentFieldFocused,
                                cardState = cardState,
                                onSubmitRating = onSubmitRating,
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun ExpandedContent(
    ratingValue: Int,
    commentValue: String,
    onChangeRatingValue: (Int) -> Unit,
    onChangeCommentValue: (String) -> Unit,
    onCommentFieldFocused: () -> Unit,
    cardState: RatingCardStateModel,
    onSubmitRating: (RatingWithComment) -> Unit,
) {
    // A stepSize of 1 snaps the bar to whole stars, so rating.toInt() loses nothing; for example,
    // 4.0 becomes 4. The listener writes into the state hoisted in TadoRatingCard, which
    // recomposes this function with the new ratingValue.
    val ratingBar = AppCompatRatingBar(LocalContext.current).apply {
        stepSize = 1f
        progressTintList = ColorStateList.valueOf(ratingStarColor().toArgb())
        secondaryProgressTintList = ColorStateList.valueOf(ratingStarSecondaryColor().toArgb())
        progressBackgroundTintList = ColorStateList.valueOf(ratingStarBackgroundColor().toArgb())
        setOnRatingBarChangeListener { _, rating, _ -> onChangeRatingValue(rating.toInt()) }
    }

    Column(
        modifier = Modifier.padding(
            start = Dimens.normal,
            top = 0.dp,
            end = Dimens.normal,
            bottom = Dimens.normal,
        )
    ) {
        // The factory sets the starting rating when the view is first created. The update block
        // re-applies ratingValue on each recomposition, so the bar follows the hoisted state; for
        // example, after a reset to 0 all stars clear.
        AndroidView(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            factory = {
                ratingBar.apply { rating = ratingValue.toFloat() }
            },
            update = {
                it.rating = ratingValue.toFloat()
            }
        )

        Spacer(modifier = Modifier.height(Dimens.small))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(id = R.string.survey_responseNotValuable),
                style = MaterialTheme.typography.caption
            )

            // A fixed 136 dp gap pushes the two captions apart so they sit roughly under the two
            // ends of the star bar.
            Spacer(modifier = Modifier.width(width = 136.dp))

            Text(
                text = stringResource(id = R.string.survey_responseVeryValuable),
                style = MaterialTheme.typography.caption,
            )
        }

        // The section appears after the first star is chosen. It hides again whenever the rating
        // returns to 0, such as after a reset event.
        AnimatedVisibility(ratingValue >= 1) {
            // Switching ratingState in the model animates between the three sections. For example,
            // going from Feedback to Loading swaps the form for the progress indicator.
            AnimatedContent(
                targetState = cardState.ratingState,
                content = { state ->
                    when (state) {
                        TadoRatingCardState.Feedback -> FeedbackContent(
                            comment = commentValue,
                            onCommentChanged = onChangeCommentValue,
                            onCommentFieldFocused = onCommentFieldFocused,
                            onSubmitRating = {
                                onSubmitRating(RatingWithComment(ratingValue, commentValue))
                            },
                        )

                        // The progress indicator replaces the form while the model reports
                        // Loading.
                        TadoRatingCardState.Loading -> TadoCircularProgressBar()

                        TadoRatingCardState.Thanks -> ThanksContent()
                    }
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedbackContent(
    comment: String,
    onCommentChanged: (String) -> Unit,
    onCommentFieldFocused: () -> Unit,
    onSubmitRating: () -> Unit
) {
    Column(modifier = Modifier) {
        Spacer(modifier = Modifier.height(Dimens.normal))

        Text(
            text = stringResource(id = R.string.survey_openQuestionImprovementTitle),
            style = MaterialTheme.typography.h6,
        )

        Spacer(modifier = Modifier.height(Dimens.normal))

        // The focus callback is passed straight through. In AnimatedTadoRatingCardContent it
        // starts the delayed scroll that keeps the field visible above the keyboard.
        TadoOutlinedTextField(
            input = comment,
            onInputChanged = onCommentChanged,
            onCommentFieldFocused = onCommentFieldFocused
        )

        Spacer(modifier = Modifier.height(Dimens.normal))

        // The button only reports the click. The rating and comment are gathered by the lambda
        // built in ExpandedContent.
        TadoPrimaryButton(
            text = stringResource(id = R.string.common_submitLabel),
            onClick = { onSubmitRating() }
        )
    }
}

@Composable
fun ThanksContent() {
    // Has no inputs or callbacks and shows the thank-you text and image once the model reports
    // Thanks.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        Spacer(modifier = Modifier.height(Dimens.normal))

        Text(
            text = stringResource(id = R.string.survey_feedbackThanksLabel),
            style = MaterialTheme.typography.h4
        )

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_rating_thanks),
                contentDescription = null
            )
        }
    }
}
