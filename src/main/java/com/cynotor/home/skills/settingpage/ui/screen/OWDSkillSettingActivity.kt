/*
 * Styles the status bar as transparent and the navigation bar by the dark mode setting. It then
 * adds a web view fragment to the activity content area. The fragment loads the URL built by
 * GetOWDSettingsUrlUseCase, and the true argument is passed through to newInstance.
 */
package com.cynotor.home.skills.settingpage.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import com.cynotor.common.util.TadoNavigationBar
import com.cynotor.common.util.TransparentStatusBar
import com.cynotor.common.util.applySystemBarStyles
import com.cynotor.common.util.tag
import com.cynotor.home.skills.settingpage.domain.GetOWDSettingsUrlUseCase
import com.cynotor.webview.ui.DefaultTadoWebViewFragment
import org.koin.android.ext.android.inject

class OWDSkillSettingActivity : AppCompatActivity() {

    /**
     * Resolved lazily by Koin on first access, which happens in onCreate.
     */
    val getOWDSettingsUrlUseCase: GetOWDSettingsUrlUseCase by inject()

    private val isDarkModeEnabled: IsDarkModeEnabledUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark mode is queried once for each bar style.
        applySystemBarStyles(
            TransparentStatusBar(this, isDarkModeEnabled.isDarkModeEnabled()),
            TadoNavigationBar(this, isDarkModeEnabled.isDarkModeEnabled())
        )
        // The fragment is tagged with its class tag so it can be looked up by that tag.
        supportFragmentManager.beginTransaction().add(
            android.R.id.content,
            DefaultTadoWebViewFragment.newInstance(getOWDSettingsUrlUseCase.buildUrl(), true),
            DefaultTadoWebViewFragment.tag()
        ).commit()
    }

    companion object
}
