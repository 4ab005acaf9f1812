/*
 * Shows the data-sharing consent web page inside a web view fragment and sends the user back to
 * the home screen once the selected home has reloaded. In onCreate the URL comes from the URL
 * provider, the view model gets this activity as lifecycle owner, the theme is set and the
 * fragment replaces the content view, and only then are view model events observed. The
 * webViewConfiguration hook ties the web app close action and load errors to the view model's home
 * refresh. The refresh's finished event opens home as a new task and finishes this activity, and
 * view model errors go to the network error dialog presenter.
 */
package com.cynotor.partner.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.R
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.errorpresenter.ErrorDialogPresenter
import com.cynotor.common.util.SpecificEventObserver
import com.cynotor.home.ui.HomeRouter
import com.cynotor.partner.viewmodel.screen.PartnerConsentWebViewViewModel
import com.cynotor.webview.domain.TadoWebViewUrlProvider
import com.cynotor.webview.domain.WebAppCloseHandler
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.TadoWebViewLoadingErrorDialog
import com.cynotor.webview.ui.WebViewConfigurator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class PartnerUserConsentWebViewActivity : AppCompatActivity(), WebViewConfigurator {

    private val urlBuilder: TadoWebViewUrlProvider by inject()

    private val viewModel: PartnerConsentWebViewViewModel by viewModel()

    // The network error presenter is created for this activity
    private val errorDialogPresenter by inject<ErrorDialogPresenter>(named("networkErrorDialogPresenter")) {
        parametersOf(this)
    }

    private val homeRouter by inject<HomeRouter>()

    companion object {
        private const val SCREEN_TAG = "partnerUserConsentScreen"

        private fun configureWebView(
            activity: PartnerUserConsentWebViewActivity,
            tadoWebView: TadoWebView
        ) {
            // Closing the web app does not end this screen directly: the close handler starts a
            // home refresh, and leaving happens only when reloadHomeFinishedEvent fires.
            tadoWebView.customizeWebAppCloseHandler(activity) {
                configureCloseHandler(activity, this)
            }
            // Retrying from the loading error dialog reloads the home
            val errorDialog = TadoWebViewLoadingErrorDialog(tadoWebView, activity.viewModel::refreshSelectedHome)
            // Every load error shows the no-internet alert, whatever message the web view reports.
            tadoWebView.onError = {
                showLoadingError(errorDialog, it)
            }
        }

        private fun configureCloseHandler(
            activity: PartnerUserConsentWebViewActivity,
            closeHandler: WebAppCloseHandler
        ) {
            // The message from the web app is ignored, so every close request leads to the same
            // refresh.
            closeHandler.removeHandler {
                reloadHome(activity, it)
            }
        }

        private fun reloadHome(
            activity: PartnerUserConsentWebViewActivity,
            message: String?
        ) {
            activity.viewModel.refreshSelectedHome()
        }

        private fun showLoadingError(
            errorDialog: TadoWebViewLoadingErrorDialog,
            message: String?
        ) {
            errorDialog.showNoInternetAlert()
        }

        private fun showError(
            activity: PartnerUserConsentWebViewActivity,
            event: EventWithData<*>
        ) {
            // The payload is cast to ErrorWithOptionalCallback, so any other payload type throws
            // ClassCastException here.
            activity.errorDialogPresenter.showError(event.payload as ErrorWithOptionalCallback)
        }

        private fun navigateHomeAndFinish(
            activity: PartnerUserConsentWebViewActivity,
            event: Event
        ) {
            activity.navigateHome()
        }
    }

    /**
     * Runs with the TadoWebView as receiver and passes it, together with this activity, to
     * configureWebView.
     */
    override val webViewConfiguration: (TadoWebView.() -> Unit)? = {
        configureWebView(this@PartnerUserConsentWebViewActivity, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The path is relative and is resolved to a full URL by the provider.
        val url = urlBuilder.buildUrl("consents/data-sharing")

        viewModel.registerLifecycleOwner(this)
        // Set before the fragment transaction so the fragment's views use this theme when they are
        // inflated.
        setTheme(R.style.Tado_Home_Theme)
        supportFragmentManager.beginTransaction().replace(
            android.R.id.content,
            DefaultTadoWebViewFragment.newInstance(url, true, false),
            SCREEN_TAG
        ).commit()

        observeEvents()
    }

    private fun navigateHome() {
        // Home opens as a new task, and finishing removes this consent screen so it is not left
        // behind.
        homeRouter.openHomeScreenAsNewTask(this)
        finish()
    }

    private fun observeEvents() {
        // Both observers are bound to this activity's lifecycle and stop when it is destroyed.
        viewModel.errorHandler.errorEvent.observe(
            this,
            SpecificEventObserver { showError(this, it) })
        viewModel.reloadHomeFinishedEvent.observe(
            this,
            SpecificEventObserver { navigateHomeAndFinish(this, it) })
    }
}
