/*
 * Shows a screen of Thread credentials driven by a LiveData of ViewState, inside the shared theme
 * and a Scaffold with a titled top bar. ThreadDebugScreen observes the LiveData and picks what
 * fills the content slot. A loaded state goes to ThreadDebug, which lays out the preferred
 * credential and then the others in one scrolling column. Each credential is drawn by
 * CredentialsDetail as a card with a copy button. A not-found state shows a centred message, and
 * no value yet shows nothing.
 */
package com.cynotor.android.threadDebug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LiveData
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.TadoTheme
import com.cynotor.common.ui.compose.theme.topAppBarBackground
import com.cynotor.ui.composables.TadoCard
import com.cynotor.ui.composables.TadoSimpleListHeader

@Composable
internal fun CredentialsDetail(credentials: String) {
    // The clipboard manager is read from the composition once per composition and captured by the
    // click lambda below, because composition locals cannot be read inside a non-composable
    // callback.
    val clipboardManager = LocalClipboardManager.current
    TadoCard(
        modifier = Modifier.padding(horizontal = Dimens.normal),
        content = {
            Column {
                Text(
                    modifier = Modifier.padding(Dimens.normal),
                    text = credentials
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    IconButton(
                        onClick = {
                            clipboardManager.setText(AnnotatedString(credentials))
                        }
                    ) {
                        Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null)
                    }
                }
            }
        }
    )
}

@Composable
internal fun ThreadDebug(
    modifier: Modifier,
    preferredCredentials: String?,
    otherCredentials: List<String>
) {
    // The scroll state is remembered, so the scroll position survives recomposition when the state
    // changes.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The preferred section, with its spacer and header, appears only when a preferred
        // credential is non-null; no spacer follows its card, so the next section's leading spacer
        // separates the two.
        preferredCredentials?.also { credentials ->
            Spacer(modifier = Modifier.height(Dimens.normal))
            TadoSimpleListHeader(title = "Preferred credentials")
            CredentialsDetail(credentials = credentials)
        }
        // An empty list produces no header at all. With two entries the order is spacer, header,
        // card, spacer, card, spacer.
        if (otherCredentials.isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.normal))
            TadoSimpleListHeader(title = "Other credentials")
            for (otherCredential in otherCredentials) {
                CredentialsDetail(credentials = otherCredential)
                Spacer(modifier = Modifier.height(Dimens.normal))
            }
        }
    }
}

@Composable
fun ThreadDebugScreen(
    viewState: LiveData<ViewState>,
    backAction: (() -> Unit)? = null
) {
    // The theme wraps the Scaffold so that MaterialTheme.colors, read for the top bar background,
    // resolves to the theme's colours.
    TadoTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "Thread Credentials")
                    },
                    navigationIcon = backAction?.let { callback ->
                        @Composable {
                            // This lambda exists only when backAction is non-null; otherwise
                            // navigationIcon is null and the top bar has no back button.
                            IconButton(onClick = callback) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                    backgroundColor = MaterialTheme.colors.topAppBarBackground
                )
            },
            content = { paddingValues ->
                when (val state = viewState.observeAsState().value) {
                    is ViewState.LoadedCredentials -> {
                        // The Scaffold's padding values are applied so the list is laid out below
                        // the top bar.
                        ThreadDebug(
                            modifier = Modifier.padding(paddingValues),
                            preferredCredentials = state.preferredCredentials,
                            otherCredentials = state.otherCredentials
                        )
                    }
                    // observeAsState has no initial value here, so it gives null until the
                    // LiveData first emits, and the content area stays empty until then.
                    null -> Unit
                    // The sealed class together with the null case makes this when exhaustive
                    // without an else branch.
                    ViewState.CredentialsNotFound -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                        content = {
                            Text(text = "Thread credentials not found")
                        }
                    )
                }
            }
        )
    }
}
