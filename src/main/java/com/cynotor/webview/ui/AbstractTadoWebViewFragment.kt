/*
 * Hosts a TadoWebView inside a Compose placeholder, reusing the instance that the cache repository
 * returns for the url and otherwise building and loading a new one. onCreateView inflates the
 * binding, attaches the view model and sets Compose content whose AndroidView factory lazily
 * creates the web view, detaches it from any old parent and forces a reflow. Back navigation goes
 * through tryToGoBack, which sends "goBack" to the web app and waits for a bound "goBackResponse"
 * handler before choosing web history or the native callback. onDestroyView destroys the web view
 * only when the cache does not hold its url.
 */
package com.cynotor.webview.ui

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.common.util.findActivity
import com.cynotor.common.util.findFirstInstance
import com.cynotor.common.util.isFullscreen
import com.cynotor.databinding.FragmentTadoWebviewBinding
import com.cynotor.webview.domain.model.WebAppBindingIdentifier
import com.cynotor.webview.domain.repository.CacheRepository
import com.cynotor.webview.ui.viewmodel.TadoWebViewFragmentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.runOnUiThread
import org.koin.android.ext.android.inject

abstract class AbstractTadoWebViewFragment : Fragment() {

    /**
     * Keyed by url; entries it holds outlive this fragment's view, which is why onDestroyView
     * checks it before destroying.
     */
    private val cachedTadoWebViewRepository: CacheRepository<TadoWebView, Context> by inject()
    private lateinit var databinding: FragmentTadoWebviewBinding
    /**
     * Id of the pending goBackResponse handler, or null when none is bound; kept so a new request
     * or view teardown can remove it first.
     */
    private var goBackResponseIdentifier: WebAppBindingIdentifier? = null

    abstract val url: String?

    abstract val allowLocalStorage: Boolean

    abstract val allowAlgorithmicDarkening: Boolean

    abstract val refreshOnNetworkChange: Boolean

    /** The web app runs its own stack navigation and answers back presses itself. */
    abstract val useStackRouter: Boolean

    /**
     * Each assignment is also pushed to the view model, which the binding reads.
     */
    var showCustomLoadingBar: Boolean = false
        set(value) {
            field = value
            viewModel.setShowCustomLoadingBar(value)
        }

    /**
     * The JvmName keeps this from clashing with the JVM getter of the abstract url property; a
     * null url becomes the empty string, used both as cache key and as the url to load.
     */
    @JvmName("getUrlOrEmpty")
    private fun getUrl(): String = url.orEmpty()

    private fun getCacheRepository(): CacheRepository<TadoWebView, Context> = cachedTadoWebViewRepository

    val viewModel: TadoWebViewFragmentViewModel by inject()

    /**
     * Created on first access, which must come after the fragment is attached because
     * createWebView calls requireContext and reads parentFragment and activity.
     */
    val webView: TadoWebView by lazy {
        createWebView()
    }

    private fun observeViewModelEvents() {
        // A close event dismisses the enclosing dialog fragment when there is one, otherwise
        // finishes the activity.
        viewModel.closeEvent.observe(viewLifecycleOwner, SpecificEventObserver { _ ->
            val parent = parentFragment
            if (parent is DialogFragment) {
                parent.dismiss()
            } else {
                activity?.finish()
            }
        })
        // With a stack router the web app answers back presses itself, so no dispatcher callback
        // is registered here.
        if (!useStackRouter) {
            handleBackPressToGoBackInWebView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tado_webview, container, false)

        databinding.apply {
            lifecycleOwner = this@AbstractTadoWebViewFragment
            setViewModel(this@AbstractTadoWebViewFragment.viewModel)
        }
        viewModel.attach(this@AbstractTadoWebViewFragment)

        // Disposes the Compose content, and with it the AndroidView holding the web view, when the
        // view tree's lifecycle is destroyed.
        databinding.webViewPlaceholder.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        attachWebView()

        return databinding.root
    }

    /**
     * Only a MutableContextWrapper context is rebased onto the current activity so the reused view
     * runs against this host; any other context is left unchanged.
     */
    fun setActivityBaseContext(cachedWebView: TadoWebView) {
        val context = cachedWebView.context
        if (context is MutableContextWrapper) {
            context.baseContext = activity
        }
    }

    fun attachWebView() {
        databinding.webViewPlaceholder.setContent {
            val activity = LocalView.current.context.findActivity()
            ScrollToSelectedElementOnKeyboardOpened(webView)
            val fillModifier = Modifier.fillMaxWidth()
            // Keyboard padding is added only when the host activity is fullscreen; otherwise the
            // modifier just fills the width.
            val modifier = if (activity?.isFullscreen() == true) {
                fillModifier.imePadding()
            } else {
                fillModifier
            }
            AndroidView(
                factory = {
                    this@AbstractTadoWebViewFragment.webView.apply {
                        // Force the page to reflow once the web view is attached again
                        this@AbstractTadoWebViewFragment.detachWebViewFromParent(this@AbstractTadoWebViewFragment.webView)
                        // Reading offsetHeight while display is none makes the browser lay out
                        // synchronously before the style is restored.
                        this@AbstractTadoWebViewFragment.webView.evaluateJavascript(
                            "document.body.style.display='none';\n" +
                                "document.body.offsetHeight; // Trigger reflow\n" +
                                "document.body.style.display='';",
                            null
                        )
                    }
                },
                modifier = modifier,
            )
        }
    }

    /**
     * Scrolls the page's focused element into view when the keyboard inset grows. Example:
     * lastImeBottom 0, imeBottom 300 gives 0 - 300 < 0, so opening, and 300 is stored; a following
     * 300 gives 0, not opening; 120 gives 180, closing.
     */
    @Composable
    fun ScrollToSelectedElementOnKeyboardOpened(webView: TadoWebView) {
        val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
        var lastImeBottom by remember { mutableStateOf(0) }
        // Keyed on imeBottom so the derived value is rebuilt for each new inset; computing it also
        // records lastImeBottom as a side effect.
        val isKeyboardOpening by remember(imeBottom) {
            derivedStateOf {
                // The keyboard is opening when the bottom inset grew since the last value
                val isGrowing = lastImeBottom - imeBottom < 0
                lastImeBottom = imeBottom
                isGrowing
            }
        }
        val coroutineScope = rememberCoroutineScope()
        // Restarted on every inset change; onDispose cancels the previous delayed job, so during a
        // stream of changes only the last one within 50 ms runs the script.
        DisposableEffect(imeBottom) {
            val delayedJob = if (isKeyboardOpening) {
                coroutineScope.launch {
                    delay(50)
                    webView.evaluateJavascript(
                        "document.activeElement.scrollIntoViewIfNeeded(true);",
                        null,
                    )
                }
            } else {
                null
            }
            onDispose {
                delayedJob?.cancel()
            }
        }
    }

    private fun detachWebViewFromParent(view: TadoWebView) {
        val parent = view.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    private fun createWebView(): TadoWebView {
        // A non-null result is reused after rebinding its context and applying the configurator,
        // without setup, reload or page callbacks.
        val cachedWebView = getCacheRepository().getOrCreate(getUrl(), requireContext()) as TadoWebView?
        if (cachedWebView != null) {
            setActivityBaseContext(cachedWebView)
            return applyWebViewConfigurator(cachedWebView)
        }

        // A new view is set up with the three abstract flags, configured, loaded, and gets page
        // callbacks forwarding to the view model.
        return TadoWebView(
            requireContext(),
            "Non cached WebViewFragment with url ${getUrl()}",
        ).apply {
            setupWebView(
                allowLocalStorage,
                allowAlgorithmicDarkening,
                refreshOnNetworkChange,
            )
            applyWebViewConfigurator(this)
            loadUrl(this@AbstractTadoWebViewFragment.getUrl())
            onPageStarted = {
                viewModel.onPageStarted()
            }
            onPageFinished = {
                viewModel.onPageFinished()
            }
        }
    }

    fun applyWebViewConfigurator(webView: TadoWebView): TadoWebView {
        // Candidates are the parent fragment and then the activity, skipping nulls; when no
        // configurator is found the view is returned untouched.
        val webViewConfigurator = listOfNotNull(parentFragment, activity)
            .findFirstInstance(WebViewConfigurator::class.java)
        webViewConfigurator?.webViewConfiguration?.invoke(webView)
        return webView
    }

    fun handleBackPressToGoBackInWebView() {
        // Tied to viewLifecycleOwner so the callback is removed with the view; it is registered
        // from onViewCreated, after that owner exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Flipping isEnabled around onBackPressed keeps this callback from catching
                    // its own re-dispatch.
                    webView.context.runOnUiThread {
                        // Disable the callback so the back press reaches the other handlers
                        isEnabled = false
                        activity?.onBackPressedDispatcher?.onBackPressed()
                        // Re-enable it for the next back press
                        isEnabled = true
                    }
                }
            },
        )
    }

    override fun onDestroyView() {
        // Cached views survive for reuse by a later fragment; the pending goBack handler is
        // unbound either way before super runs.
        if (!getCacheRepository().contains(getUrl())) {
            // Ensure WebView is properly destroyed only if not cached
            webView.destroy()
        }
        unbindGoBackResponse()
        super.onDestroyView()
    }

    /**
     * Resume is called from onViewCreated; pausing is left to callers.
     */
    fun pauseWebView() = webView.onPause()

    fun resumeWebView() = webView.onResume()

    /**
     * Outcome of the reply: didGoBack true does nothing; didGoBack false with web history and no
     * stack navigation calls webView.goBack; otherwise nativeGoBack runs.
     */
    fun tryToGoBack(nativeGoBack: () -> Unit) {
        webView.context.runOnUiThread {
            unbindGoBackResponse()
            // Any earlier handler is removed first so only one reply is awaited; the reply handler
            // also unbinds itself before acting.
            goBackResponseIdentifier = webView.bindWebAppMessageUseCase.setWebAppHandler<GoBackResponsePayload>(
                "goBackResponse",
            ) { canGoBackPayload ->
                webView.context.runOnUiThread {
                    unbindGoBackResponse()
                    if (!canGoBackPayload.didGoBack) {
                        if (webView.canGoBack() && !canGoBackPayload.hasStackNavigation) {
                            webView.goBack()
                        } else {
                            // The web app did not handle it, fall back to the native navigation
                            nativeGoBack()
                        }
                    }
                }
            }
            // Sent only after the handler is bound, so the reply always has a receiver.
            webView.sendMessageToWebAppUseCase.sendToWebApp("goBack")
        }
    }

    /**
     * Does nothing when no handler is pending, so it can be called repeatedly.
     */
    fun unbindGoBackResponse() {
        goBackResponseIdentifier?.let {
            webView.bindWebAppMessageUseCase.removeWebAppHandler(it)
            goBackResponseIdentifier = null
        }
    }

    fun setWebViewEnabled(bool: Boolean) {
        webView.setInteractionEnabled(bool)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resumes on each new view, including a reused cached instance; touching webView here also
        // creates it if the Compose factory has not yet.
        resumeWebView()
        observeViewModelEvents()
    }

    /**
     * Reply from the web app: whether it handled the back itself and whether it runs its own stack
     * navigation.
     */
    data class GoBackResponsePayload(
        val didGoBack: Boolean,
        val hasStackNavigation: Boolean,
    )
}
