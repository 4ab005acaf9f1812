/*
 * Hosts the initial-setup web app and ties it to native code. The web view configuration lambda
 * attaches the setup command listeners and overrides the close handler, so that a close request
 * for the HOME screen opens HomeActivity as a fresh task. createIntent builds the launching intent
 * with the URL and loading-bar extras.
 */
package com.cynotor.initialsetup.ui.screen

import android.content.Context
import android.content.Intent
import com.cynotor.home.ui.screen.HomeActivity
import com.cynotor.initialsetup.domain.usecase.ConfigureInitialSetupWebViewUseCase
import com.cynotor.webview.domain.WebAppCloseHandler
import com.cynotor.webview.domain.model.StandardNativeScreenIdentifier
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.TadoWebViewActivity
import com.cynotor.webview.ui.WebViewConfigurator
import org.koin.android.ext.android.inject

internal class InitialSetupWebViewActivity : TadoWebViewActivity(), WebViewConfigurator {
  /**
   * Koin resolves this lazily on first use, which happens when the web view configuration runs.
   */
  private val configureInitialSetupWebViewUseCase by inject<ConfigureInitialSetupWebViewUseCase>()

  override val webViewConfiguration: (TadoWebView.() -> Unit)? = {
    configureWebView(this)
  }

  private fun configureWebView(tadoWebView: TadoWebView) {
    configureInitialSetupWebViewUseCase.attachCommandListeners(tadoWebView)
    tadoWebView.customizeWebAppCloseHandler(this) {
      customizeWebAppCloseHandler(this)
    }
  }

  private fun customizeWebAppCloseHandler(webAppCloseHandler: WebAppCloseHandler) {
    webAppCloseHandler.bindHandlerForScreen(StandardNativeScreenIdentifier.HOME) {
      navigateToHome()
    }
  }

  private fun navigateToHome() {
    val intent = Intent(this@InitialSetupWebViewActivity, HomeActivity::class.java)
    // CLEAR_TASK only takes effect together with NEW_TASK, so both are set to drop the setup
    // screens from the back stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
  }

  companion object {
    fun createIntent(context: Context, url: String): Intent {
      val intent = Intent(context, InitialSetupWebViewActivity::class.java)
      intent.putExtra("webViewUrl", url)
      intent.putExtra("showCustomLoadingBar", false)
      return intent
    }
  }
}
