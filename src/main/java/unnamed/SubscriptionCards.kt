/*
 * Renders a subscription picker with an optional yearly card and an optional monthly card.
 * SubscriptionCards reads each PurchaseOfferUiModel, resolves its strings, and passes them to
 * SubscriptionOption, which draws the shared card frame: a checkmark, an uppercase label and a
 * price block given as a composable lambda. Plain helper functions build those lambdas, so their
 * strings are resolved before the lambdas are built. One mayShowTrial flag sets both checkmarks in
 * opposite directions, and taps only invoke the caller's callbacks.
 */
package unnamed

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

import com.cynotor.R
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel
import com.cynotor.common.ui.compose.theme.StrikeThroughLine
import com.cynotor.common.ui.compose.theme.White
import com.cynotor.common.ui.compose.theme.ZeldaGreen300
import com.cynotor.common.ui.compose.theme.ZeldaGreen400
import com.cynotor.common.ui.compose.theme.AccentPrimary
import com.cynotor.common.ui.compose.theme.BackgroundPrimary
import com.cynotor.common.ui.compose.theme.TextPrimary
import com.cynotor.common.ui.compose.theme.TextSecondary

/**
 * Nothing here stores a selection; the checkmarks change only when the caller passes a new
 * mayShowTrial.
 */
@Composable
internal fun SubscriptionCards(
    purchaseOfferUiModelYearly: PurchaseOfferUiModel?,
    purchaseOfferUiModelMonthly: PurchaseOfferUiModel?,
    mayShowTrial: Boolean,
    selectedCardActive: Boolean,
    onYearlyOfferClick: () -> Unit,
    onMonthlyOfferClick: () -> Unit,
) {
    // With neither offer, nothing is emitted, not even the title or bottom spacer.
    if (purchaseOfferUiModelYearly == null && purchaseOfferUiModelMonthly == null) {
        return
    }

    // Animates to 0f while selectedCardActive is true and 1f while false; the value is used only
    // as the column's alpha.
    val cardMonthlyWidth by animateFloatAsState(
        targetValue = if (selectedCardActive) 0f else 1f,
        label = "",
    )

    // graphicsLayer alpha fades drawing only, so the column keeps its full layout size even at 0f.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer(alpha = cardMonthlyWidth)
            .background(MaterialTheme.colors.BackgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The resource string is a format pattern filled with the yearly discount text, or an
        // empty string when there is no yearly offer.
        Text(
            text = stringResource(R.string.subscriptions_percentageOff_titleLabel).format(purchaseOfferUiModelYearly?.discountAmountText ?: ""),
            color = MaterialTheme.colors.TextPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp,
        )
        // The yearly card strikes out priceValue beside discountedPriceValue and gets a badge from
        // discountAmountText, e.g. "30" becomes "-30%".
        purchaseOfferUiModelYearly?.let {
            SubscriptionOption(
                label = it.planType?.userFacingRepresentation ?: "",
                priceTextComposable = getYearlyPriceTextComposable(
                    priceLabel = stringResource(R.string.subscriptions_percentageOff_priceLabel, ""),
                    trialLengthLabel = it.priceValue,
                    subtotalBillingPrice = it.discountedPriceValue,
                    trialPriceLabel = stringResource(R.string.subscriptions_plans_yearly_trialPricePatternLabel, it.priceValue),
                ),
                aaHighlightText = "-${it.discountAmountText}%",
                isRadioButtonActive = mayShowTrial,
                onOfferClick = onYearlyOfferClick,
            )
        }

        // The monthly card has no badge, hence no top padding, and takes the inverse of
        // mayShowTrial, so with both cards shown exactly one is active.
        purchaseOfferUiModelMonthly?.let {
            SubscriptionOption(
                label = it.planType?.userFacingRepresentation ?: "",
                priceTextComposable = getMonthlyPriceTextComposable(
                    priceLabel = stringResource(R.string.subscriptions_plans_monthly_priceLabel, it.priceValue),
                ),
                isRadioButtonActive = mayShowTrial.not(),
                onOfferClick = onMonthlyOfferClick,
            )
        }

        Spacer(
            modifier = Modifier
                .height(90.dp)
        )
    }
}

/**
 * The card keeps no state: its checkmark follows isRadioButtonActive and taps go straight to
 * onOfferClick; the badge is optional.
 */
@Composable
internal fun SubscriptionOption(
    label: String,
    priceTextComposable: @Composable () -> Unit,
    aaHighlightText: String? = null,
    isRadioButtonActive: Boolean,
    onOfferClick: () -> Unit,
) {
    // The badge below is shifted up 8dp, so 8dp of top padding is added only when a badge exists,
    // keeping it inside this Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (aaHighlightText != null) 8.dp else 0.dp),
    ) {
        // Clipping before clickable keeps the touch ripple inside the 12dp rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onOfferClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = MaterialTheme.colors.AccentPrimary,
                        shape = RoundedCornerShape(12.dp)
                    )
            ) {
                Box(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentAlignment = Alignment.Center,
                ) {
                    // Changing isRadioButtonActive fades between the two checkmark drawables
                    // instead of swapping them instantly.
                    Crossfade(
                        targetState = isRadioButtonActive,
                        label = "checkmarkCrossFade",
                    ) { isActive ->
                        val checkmark = loadXmlDrawable(
                            if (isActive) R.drawable.ic_accent_primary_checkmark else R.drawable.ic_checkmark_accent_primary
                        )
                        // If loading fails, loadXmlDrawable returns null and no image is drawn.
                        checkmark?.let {
                            Image(
                                bitmap = it,
                                contentDescription = null,
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = label.uppercase(),
                        color = MaterialTheme.colors.TextPrimary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 13.sp,
                    )
                    // The lambda emits into this Column, so its top-level elements stack below the
                    // label.
                    priceTextComposable.invoke()
                }
            }
        }

        // Drawn after the card row, the badge sits on top of it; TopEnd plus the -8dp offset makes
        // it overlap the card's upper edge.
        aaHighlightText?.let {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-8).dp)
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colors.AAHighlight,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(
                            horizontal = 8.dp,
                            vertical = 4.dp
                        ),
                    color = White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp,
                )

                // A height-only Spacer gives the badge row a 16dp minimum height without adding
                // width.
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        }
    }
}

/**
 * Picks the badge colour from the theme's isLight flag; being composable, the getter can only be
 * read during composition.
 */
private val Colors.AAHighlight: Color
    @Composable
    get() = if (isLight) ZeldaGreen400 else ZeldaGreen300

/**
 * An ordinary function, so priceLabel is resolved by the caller, as SubscriptionCards does with
 * stringResource, before the lambda exists.
 */
private fun getMonthlyPriceTextComposable(priceLabel: String): @Composable () -> Unit {
    return {
        Text(
            text = priceLabel,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colors.TextPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
        )
    }
}

/**
 * Builds a row with the price label, the struck-out original price and the bold discounted price,
 * followed by a smaller trial price line.
 */
private fun getYearlyPriceTextComposable(
    priceLabel: String,
    trialLengthLabel: String,
    subtotalBillingPrice: String,
    trialPriceLabel: String,
): @Composable () -> Unit {
    // The Row and the trailing Text are both top-level here; they stack vertically only because
    // SubscriptionOption invokes this inside a Column.
    return {
        Row(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 4.dp),
        ) {
            Text(
                text = priceLabel,
                color = MaterialTheme.colors.TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
            )
            // Wrapping only the original price lets the Canvas, via matchParentSize, cover exactly
            // that text without enlarging it.
            Box {
                Text(
                    text = trialLengthLabel,
                    color = MaterialTheme.colors.TextSecondary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                )
                // Diagonal line striking through the text above
                Canvas(modifier = Modifier.matchParentSize()) {
                    // The line runs in pixels from 5px above the bottom-left to 5px below the
                    // top-right; for text 60px tall, from (0, 55) to (width, 5), 4px wide.
                    drawLine(
                        color = StrikeThroughLine,
                        start = Offset(0f, size.height - 5f),
                        end = Offset(size.width, 5f),
                        strokeWidth = 4f,
                    )
                }
            }

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = subtotalBillingPrice,
                color = MaterialTheme.colors.TextPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
            )
        }
        // Shows the trial price pattern filled with the undiscounted priceValue, in smaller
        // secondary text.
        Text(
            text = trialPriceLabel,
            color = MaterialTheme.colors.TextSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp,
        )
    }
}

/**
 * AppCompatResources also loads vector XML drawables, and the result is rasterised into an
 * ImageBitmap for Compose's Image.
 */
@Composable
private fun loadXmlDrawable(resId: Int): ImageBitmap? {
    val drawable = AppCompatResources.getDrawable(LocalContext.current, resId)
    // toBitmap renders at the drawable's intrinsic size; a null drawable yields null.
    return drawable?.toBitmap()?.asImageBitmap()
}
