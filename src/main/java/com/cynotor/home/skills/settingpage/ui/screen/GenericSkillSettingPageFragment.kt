/*
 * Base fragment for skill setting pages. In onCreateView it asks the subclass for a page and
 * stores it. It then inflates a shared layout, lets the subclass fill the content frame, binds the
 * page and sets up the toolbar. If resolvePage returns null, no view is created and page stays
 * unset. In onResume, only when hasActivity is false, it styles the system bars with a tint
 * derived from the page's main color.
 */
package com.cynotor.home.skills.settingpage.ui.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cynotor.R
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import com.cynotor.common.util.StatusBar
import com.cynotor.common.util.TadoNavigationBar
import com.cynotor.common.util.applySystemBarStyles
import com.cynotor.databinding.FragmentSettingsSkillPageBinding
import com.cynotor.home.skills.settingpage.data.model.GenericSkillSettingPage
import org.koin.android.ext.android.inject

abstract class GenericSkillSettingPageFragment : Fragment() {

    /**
     * Assigned in onCreateView before createContentView runs; reading it earlier, for example
     * through getTintColor, throws because it is lateinit.
     */
    protected lateinit var page: GenericSkillSettingPage

    protected lateinit var dataBinding: FragmentSettingsSkillPageBinding

    /**
     * Returning null makes onCreateView return a null view.
     */
    abstract fun resolvePage(): GenericSkillSettingPage?

    abstract fun addContentView(container: FrameLayout, @IdRes containerId: Int)

    /**
     * Returns the page's main color with alpha forced to 55 of 255, about 22% opaque.
     */
    @Suppress("DEPRECATION")
    fun getTintColor(context: Context) =
            ColorUtils.setAlphaComponent(ContextCompat.getColor(context, page.mainColorResId), 55)

    /**
     * True whenever the fragment has a host; both the toolbar back arrow and the bar styling run
     * only when this is false.
     */
    val hasActivity: Boolean
        get() = host != null

    private val isDarkModeEnabled: IsDarkModeEnabledUseCase by inject()

    open fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        page: GenericSkillSettingPage
    ): View {

        // Inflated without attaching to container, since the returned root is attached by the
        // fragment manager.
        dataBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_settings_skill_page, container, false)
        // Subclass content goes into the content frame before the lifecycle owner and page are
        // bound.
        addContentView(dataBinding.flSkillContent, R.id.fl_skill_content)
        dataBinding.lifecycleOwner = this
        dataBinding.setPage(page)

        setupToolbar(dataBinding.toolbar, page)

        return dataBinding.root
    }

    fun setupToolbar(customToolbar: Toolbar?, page: GenericSkillSettingPage) {

        customToolbar?.setTitle(page.titleTextResId)
        (activity as? AppCompatActivity)?.setSupportActionBar(customToolbar)
        // The back arrow and its listener are installed only when the fragment has no host.
        if (!hasActivity) {
            customToolbar?.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp_vector)
            customToolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The page field is assigned before createContentView, so subclass code called from it can
        // read page.
        return resolvePage()?.let { p ->
            page = p
            createContentView(inflater, container, p)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasActivity) {
            (activity as? AppCompatActivity)?.run {
                applySystemBarStyles(
                    StatusBar(
                        color = getTintColor(this),
                        darkBackground = true
                    ),
                    TadoNavigationBar(this, isDarkModeEnabled.isDarkModeEnabled())
                )
            }
        }
    }
}
