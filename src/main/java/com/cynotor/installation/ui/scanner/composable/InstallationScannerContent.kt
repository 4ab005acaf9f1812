/*
 * Builds the device-scanning screen: a scrollable area holding a close button, a title, a camera
 * box, a description and a help link, with a manual-registration button pinned below it. Every
 * user action goes out through a callback parameter. The screen keeps no state of its own except
 * the scroll position. The showCameraPreview flag decides what the camera box shows and whether
 * tapping it does anything, so the caller owns all camera and permission state and must recompose
 * with a new flag when that state changes.
 */
package com.cynotor.installation.ui.scanner.composable

import androidx.compose.runtime.Composable
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynotor.R
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.DoryBlue400
import com.cynotor.common.ui.compose.theme.TadoTheme
import com.cynotor.common.ui.compose.theme.White
import com.cynotor.common.ui.compose.theme.BackgroundPrimary
import com.cynotor.common.ui.compose.theme.TextPrimary
import com.cynotor.installation.ui.scanner.theme.theme.InstallationTypography
import com.cynotor.ui.composables.TadoSecondaryButton

// Slot content that draws nothing
internal val installationScannerEmptyContent: @Composable () -> Unit = {
}

// Second slot content that draws nothing
internal val installationScannerSecondEmptyContent: @Composable () -> Unit = {
}

/**
 * cameraComposable is only invoked while showCameraPreview is true, so the caller can pass a
 * camera view that assumes access was already granted. The other lambdas run only in response to
 * clicks.
 */
@Composable
fun InstallationScannerContent(
    onBackPressed: () -> Unit,
    openLink: (Uri) -> Unit,
    onManualRegistrationClicked: () -> Unit,
    cameraComposable: @Composable () -> Unit,
    openAppSettings: () -> Unit,
    showCameraPreview: Boolean,
) {
    // Colors such as MaterialTheme.colors.BackgroundPrimary and TextPrimary resolve against the
    // values this theme provides, so the screen must stay inside it.
    TadoTheme {
        Surface(color = MaterialTheme.colors.BackgroundPrimary) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // weight(1f) gives this column only the height left after the bottom button box is
                // measured. verticalScroll therefore gets a bounded height, and long text scrolls
                // here while the manual-registration button stays visible at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth(),
                ) {
                    // Header section
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopEnd,
                    ) {
                        // The enclosing Box uses TopEnd alignment, which places the button in the
                        // top-right corner.
                        CloseButton(
                            modifier = Modifier
                                .padding(Dimens.small),
                            onClickCallback = { onBackPressed() },
                        )
                    }

                    // The spacers use fixed dp gaps, here 36, then 24, 16 and 8 below, while
                    // horizontal insets come from Dimens.
                    Spacer(modifier = Modifier.size(36.dp))

                    Column(
                        modifier = Modifier
                            .padding(horizontal = Dimens.large),
                    ) {
                        // Title section
                        Text(
                            text = stringResource(R.string.installation_addDevice_scanDevice_title),
                            style = InstallationTypography.PageTitle,
                            color = MaterialTheme.colors.TextPrimary,
                        )

                        Spacer(modifier = Modifier.size(24.dp))

                        //Camera live preview
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            // The height is fixed at 240dp, but no width is set, so the box is as
                            // wide as its content, the camera view or the icon. The click handler
                            // only calls openAppSettings while the preview is off; while the
                            // preview is shown, a tap does nothing.
                            Box(
                                modifier = Modifier
                                    .height(240.dp)
                                    .clickable(onClick = { if (!showCameraPreview) openAppSettings() })
                                    .drawBehind {
                                        // drawBehind paints a DoryBlue400 rounded rectangle under
                                        // the content. The 8dp radius is converted to pixels with
                                        // the current density. Content drawn on top is not clipped
                                        // to these corners.
                                        drawRoundRect(
                                            color = DoryBlue400,
                                            cornerRadius = CornerRadius(
                                                x = 8.dp.toPx(),
                                                y = 8.dp.toPx(),
                                            ),
                                        )
                                    },
                                contentAlignment = Alignment.TopCenter,
                            ) {
                                if (showCameraPreview) {
                                    cameraComposable()
                                } else {
                                    // The fallback icon is tinted White over the blue box. Its
                                    // contentDescription is null, so accessibility services skip
                                    // it.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_no_camera),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(
                                            White,
                                        ),
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.size(16.dp))

                        Text(
                            text = stringResource(R.string.installation_addDevice_scanDevice_description),
                            style = InstallationTypography.Paragraph,
                            color = MaterialTheme.colors.TextPrimary,
                        )

                        Spacer(modifier = Modifier.size(8.dp))

                        // The Uri handed to this lambda is passed unchanged to openLink; this
                        // screen does not inspect or build the link itself.
                        ClickableLink(R.string.installation_addDevice_scanDevice_helpCenterLink) {
                            openLink(it)
                        }
                    }
                }

                // The start and end padding use Dimens.large, the same inset as the content
                // column, so the button lines up with the text above. The 42dp bottom padding
                // keeps it clear of the screen edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.large,
                            top = 8.dp,
                            end = Dimens.large,
                            bottom = 42.dp,
                        ),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // loading is always false here, so the button never shows a busy state from
                    // this screen.
                    TadoSecondaryButton(
                        text = stringResource(R.string.installation_addDevice_scanDevice_registerManuallyLabels),
                        onClick = { onManualRegistrationClicked() },
                        loading = false,
                    )
                }
            }
        }
    }
}
