/*
 * Setting page whose content is a single text block. resolvePage reads a page name from the
 * arguments, maps it to a SkillWithTextSettingPage enum constant and converts that to the generic
 * page. It keeps the constant for later. addContentView then puts a styled TextView with the
 * page's content text into the base layout's frame.
 */
package com.cynotor.home.skills.settingpage.ui.screen

import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import com.cynotor.R
import com.cynotor.home.skills.settingpage.data.model.GenericSkillSettingPage
import com.cynotor.home.skills.settingpage.data.model.SkillWithTextSettingPage
import com.cynotor.home.skills.settingpage.data.model.toGenericSkillSettingPage

private const val PAGE_NAME_PARAM_KEY = "page_name"

class TextContentSkillSettingPageFragment : GenericSkillSettingPageFragment() {

    companion object
    /**
     * Set by resolvePage, which onCreateView calls before addContentView, so the text is available
     * when the view is built.
     */
    private var fullPage: SkillWithTextSettingPage? = null

    override fun resolvePage(): GenericSkillSettingPage? {
        return arguments?.getString(PAGE_NAME_PARAM_KEY)?.let {
            // valueOf throws IllegalArgumentException for a name matching no constant; a missing
            // argument yields null instead.
            val page = SkillWithTextSettingPage.valueOf(it)
            fullPage = page
            page.toGenericSkillSettingPage()
        }

    }

    override fun addContentView(container: FrameLayout, @IdRes containerId: Int) {

        val textView =
                TextView(
                    context,
                    null,
                    0,
                    R.style.SkillSettingPageContentText
                )
        // Falls back to an empty string when no page was resolved or it has no content text
        // resource.
        textView.text = fullPage?.contentTextResId?.let { getString(it) } ?: ""

        val tvLayoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.START or Gravity.TOP
                )
        tvLayoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.screen_margins)
        // The end margin mirrors the start margin.
        tvLayoutParams.marginEnd = tvLayoutParams.marginStart
        // Converts 20dp to pixels; toInt truncates, so at density 2.625 the value 52.5 becomes 52.
        tvLayoutParams.topMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resources.displayMetrics
                ).toInt()

        container.addView(textView, tvLayoutParams)
    }
}
