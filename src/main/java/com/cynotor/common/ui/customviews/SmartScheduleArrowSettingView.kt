/*
 * Shows one entry from a list of setting states as a left icon with an optional right icon and
 * text, and left and right arrows step through the list. setState alone changes the index,
 * publishes it through currentSettingState and redraws the child views through setter-backed
 * properties. The arrows are disabled at the ends of the list unless arrowsAlwaysEnabled lets them
 * wrap around.
 */
package com.cynotor.common.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.common.util.hide
import com.cynotor.common.util.show
import com.cynotor.common.util.withInitialValue

class SmartScheduleArrowSettingView(context: Context) : FrameLayout(context) {
    /**
     * leftIconId is required, a null rightIconId or rightTextStringId hides that view, and a
     * non-null rightIconLevel goes to setImageLevel.
     */
    data class SmartScheduleSettingState(
        @DrawableRes val leftIconId: Int,
        @DrawableRes val rightIconId: Int? = null,
        val rightIconLevel: Int? = null,
        @StringRes val rightTextStringId: Int? = null,
    )

    /**
     * Index into statesList of the state being shown, starting at 0; only setState writes it, and
     * currentSettingState exposes it read-only.
     */
    private val _currentSettingState = MutableLiveData<Int>().withInitialValue(0)
    val currentSettingState: LiveData<Int> get() = _currentSettingState
    private var statesList: List<SmartScheduleSettingState> = listOf()
    /**
     * These setters push each value straight into its child view, so assigning the property is
     * what updates the screen.
     */
    private var leftIconDrawable: Drawable? = null
        set(value) {
            field = value
            leftIcon.setImageDrawable(field)
        }
    private var optionalRightTextString: String? = null
        set(value) {
            field = value
            optionalRightText.text = field
            if (field != null) optionalRightText.show() else optionalRightText.hide()
        }
    private var optionalRightIconDrawable: Drawable? = null
        set(value) {
            field = value
            optionalRightIcon.setImageDrawable(field)
            if (field != null) optionalRightIcon.show() else optionalRightIcon.hide()
        }
    private var optionalRightIconLevel: Int? = null
        set(value) {
            field = value
            // A null level is skipped, which leaves the drawable at whatever level it already had.
            field?.let { optionalRightIcon.setImageLevel(field!!) }
        }
    private var arrowsAlwaysEnabled: Boolean = false
    init {
        // With null attributes, readAttributes returns at once, so statesList stays empty until
        // setStatesList is called.
        init(null)
    }

    fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_smart_schedule_arrows_setting_line, this)
        readAttributes(attrs)
        bindArrowListeners()
    }

    fun readAttributes(attrs: AttributeSet?) {
        attrs ?: return
        val array = context.obtainStyledAttributes(attrs, R.styleable.SmartScheduleArrowSettingView)
        try {
            // Builds a one-state list from the XML attributes; a resource id of 0 means the
            // attribute was absent, and it becomes null.
            statesList = listOf(
                SmartScheduleSettingState(
                    array.getResourceId(R.styleable.SmartScheduleArrowSettingView_leftIcon, 0),
                    rightIconId = array.getResourceId(R.styleable.SmartScheduleArrowSettingView_optionalRightIcon, 0)
                        .takeUnless { it == 0 },
                    rightTextStringId = array.getResourceId(R.styleable.SmartScheduleArrowSettingView_optionalRightText, 0)
                        .takeUnless { it == 0 },
                )
            )
            setState(0)
        } finally {
            // The TypedArray is recycled in finally so it is released even if setState throws.
            array.recycle()
        }
    }
    private val leftArrow get() = findViewById<ImageButton>(R.id.left_arrow)
    private val leftIcon get() = findViewById<ImageView>(R.id.left_icon)
    private val optionalRightText get() = findViewById<TextView>(R.id.optional_right_text)
    private val optionalRightIcon get() = findViewById<ImageView>(R.id.optional_right_icon)
    private val rightArrow get() = findViewById<ImageButton>(R.id.right_arrow)

    fun bindArrowListeners() {
        leftArrow.setOnClickListener {
            // From index 0 the left arrow jumps to the last state only when wrapping is allowed;
            // otherwise it steps back one, for example from 2 to 1.
            when (_currentSettingState.value) {
                0 -> {
                    if (arrowsAlwaysEnabled)
                        setState(statesList.size - 1)
                }
                else -> _currentSettingState.value?.let { setState(it - 1) }
            }
        }
        rightArrow.setOnClickListener {
            when (_currentSettingState.value) {
                // At the last index, for example 2 of three states, the right arrow returns to 0
                // only when wrapping is allowed; anywhere else it advances by one.
                statesList.size - 1 -> {
                    if (arrowsAlwaysEnabled) {
                        setState(0)
                    }
                }
                else -> _currentSettingState.value?.let { setState(it + 1) }
            }
        }
    }

    fun setStatesList(statesList: List<SmartScheduleSettingState>?, arrowsAlwaysEnabled: Boolean) {
        this.statesList = statesList ?: listOf()
        this.arrowsAlwaysEnabled = arrowsAlwaysEnabled
        // An empty or null list clears the views and disables both arrows instead of calling
        // setState, whose lookup at index 0 would fail.
        if (statesList.isNullOrEmpty()) {
            leftIconDrawable = null
            optionalRightIconDrawable = null
            optionalRightTextString = null
            setArrowEnabled(leftArrow, false)
            setArrowEnabled(rightArrow, false)
        } else {
            setState(0)
        }

    }

    fun setState(stateNumber: Int) {
        _currentSettingState.value = stateNumber
        val state = statesList[stateNumber]
        leftIconDrawable = ContextCompat.getDrawable(context, state.leftIconId)
        optionalRightIconDrawable = if (state.rightIconId != null)
            ContextCompat.getDrawable(context, state.rightIconId) else null
        // This is assigned after the right drawable so that the level applies to the newly loaded
        // icon.
        optionalRightIconLevel = state.rightIconLevel
        optionalRightTextString = if (state.rightTextStringId != null)
            context.getString(state.rightTextStringId) else null
        // At the first or last state an arrow stays enabled only when wrapping around is allowed
        setArrowEnabled(leftArrow, _currentSettingState.value != 0 || arrowsAlwaysEnabled)
        setArrowEnabled(rightArrow, _currentSettingState.value != statesList.size - 1 || arrowsAlwaysEnabled)
    }

    fun setArrowEnabled(view: ImageView, enabled: Boolean) {
        // The child is enabled only when this view is also enabled, and its tint follows that
        // combined value.
        val termEnabled = enabled && isEnabled

        with(view) {
            isEnabled = termEnabled

            if (termEnabled) {
                setColorFilter(ContextCompat.getColor(context, R.color.benderGrey_900), PorterDuff.Mode.SRC_ATOP)
            } else {
                setColorFilter(ContextCompat.getColor(context, R.color.control_panel_disabled), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun setTextEnabled(view: TextView, enabled: Boolean) {
        val termEnabled = enabled && isEnabled

        with(view) {
            isEnabled = termEnabled

            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (termEnabled) R.color.benderGrey_900 else R.color.control_panel_disabled
                )
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that isEnabled already holds the new value when the helpers combine
        // it.
        super.setEnabled(enabled)
        setArrowEnabled(leftArrow, enabled)
        setArrowEnabled(leftIcon, enabled)
        setArrowEnabled(optionalRightIcon, enabled)
        setTextEnabled(optionalRightText, enabled)
        setArrowEnabled(rightArrow, enabled)
        // Reapplying the current state restores the end-of-list rules, because the calls above
        // enable both arrows; for example, at index 2 of three states without wrapping, the right
        // arrow is disabled again.
        if (enabled) {
            _currentSettingState.value?.let { setState(it) }
        }
    }
}
