/*
 * Shows the reminder web page as the activity's entire content. On creation it first styles the
 * status and navigation bars for the current theme, then puts a web view fragment loaded with the
 * reminder URL into the root content view.
 */
package com.cynotor.home.energysavings.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import com.cynotor.common.util.TadoNavigationBar
import com.cynotor.common.util.TadoStatusBar
import com.cynotor.common.util.applySystemBarStyles
import com.cynotor.common.util.tag
import com.cynotor.home.energysavings.domain.usecase.GetEIQReminderWebViewUrl
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import org.koin.android.ext.android.inject

class ReminderAddDataActivity : AppCompatActivity() {

  /**
   * Koin resolves both dependencies lazily, on first use inside onCreate.
   */
  private val getEIQReminderWebViewUrl: GetEIQReminderWebViewUrl by inject()

  private val isDarkModeEnabled by inject<IsDarkModeEnabledUseCase>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Dark mode is queried once for each bar rather than shared between them.
    applySystemBarStyles(
      statusBar = TadoStatusBar(
        context = this,
        isDarkMode = isDarkModeEnabled.isDarkModeEnabled()
      ),
      navigationBar = TadoNavigationBar(
        context = this,
        isDarkMode = isDarkModeEnabled.isDarkModeEnabled()
      )
    )
    // Replace swaps out any fragment already in the root content container, and the tag lets the
    // fragment be looked up later.
    supportFragmentManager.beginTransaction()
      .replace(
        android.R.id.content,
        DefaultTadoWebViewFragment.newInstance(getEIQReminderWebViewUrl.reminderWebViewUrl, true),
        DefaultTadoWebViewFragment.tag()
      )
      .commit()
  }
}
