/*
 * Turns lists of vertical swing, horizontal swing or fan level values into display states for the
 * smart schedule arrow setting view. Each subclass builds its states once, in its init block, from
 * the list given to its constructor. It keeps them in the same order as that list and hands out a
 * copy through getStates. In all three subclasses isArrowCycleInLoop returns a private flag that
 * starts false and that nothing in them changes.
 */
package com.cynotor.android.views

import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.countNumericLevels
import com.cynotor.common.domain.model.room.state.setting.getFanLevelIcon
import com.cynotor.common.domain.model.room.state.setting.getHorizontalSwingIcon
import com.cynotor.common.domain.model.room.state.setting.getHorizontalSwingLabel
import com.cynotor.common.domain.model.room.state.setting.getMaxLevelIcon
import com.cynotor.common.domain.model.room.state.setting.getVerticalSwingIcon
import com.cynotor.common.domain.model.room.state.setting.getVerticalSwingLabel
import com.cynotor.common.domain.model.room.state.setting.parseLevelNumber
import com.cynotor.common.ui.customviews.SmartScheduleArrowSettingView.SmartScheduleSettingState

sealed class SmartScheduleArrowSettingModel {
    /**
     * Each swing value maps to one state, with the value's icon on the left and its label as the
     * right text.
     */
    class VerticalSwing(verticalSwings : List<VerticalSwingEnum>) : SmartScheduleArrowSettingModel(){

        private val _states = mutableListOf<SmartScheduleSettingState>()
        private var isArrowCycleInLoop : Boolean = false

        /**
         * Returns a copy, so callers cannot change the internal list through the result.
         */
        override fun getStates(): List<SmartScheduleSettingState> = _states.toList()
        override fun isArrowCycleInLoop(): Boolean = isArrowCycleInLoop

        /**
         * Runs once at construction, so the states reflect the constructor list as it was then; an
         * empty list gives no states.
         */
        init {
            verticalSwings.forEach { vse ->
                _states.add(
                    SmartScheduleSettingState(
                        vse.getVerticalSwingIcon(),
                        rightTextStringId = vse.getVerticalSwingLabel()
                    )
                )
            }
        }
    }

    class HorizontalSwing(horizontalSwings : List<HorizontalSwingEnum>) : SmartScheduleArrowSettingModel(){

        private val _states = mutableListOf<SmartScheduleSettingState>()
        private var isArrowCycleInLoop : Boolean = false

        override fun getStates(): List<SmartScheduleSettingState> = _states.toList()
        override fun isArrowCycleInLoop(): Boolean = isArrowCycleInLoop

        init {
            horizontalSwings.forEach{ hse ->
                _states.add(
                    SmartScheduleSettingState(
                        hse.getHorizontalSwingIcon(),
                        rightTextStringId = hse.getHorizontalSwingLabel()
                    )
                )
            }
        }
    }

    /**
     * Each fan level maps to one state, built in the same order as the input list.
     */
    class FanLevel(fanLevels : List<FanLevelEnum>) : SmartScheduleArrowSettingModel(){

        /**
         * Computed once from the full list by countNumericLevels and passed to getMaxLevelIcon, so
         * each level's icon is chosen against the same count.
         */
        private val maxFanLevel = fanLevels.countNumericLevels()
        private val _states = mutableListOf<SmartScheduleSettingState>()
        private var isArrowCycleInLoop : Boolean = false

        override fun getStates(): List<SmartScheduleSettingState> = _states.toList()
        override fun isArrowCycleInLoop(): Boolean = isArrowCycleInLoop

        /**
         * Every state shares the fan speed icon on the left. SILENT gets its own right icon, while
         * other levels take theirs from getMaxLevelIcon. The right icon level comes from
         * parseLevelNumber. Only AUTO gets a right text label, and every other level gets null.
         */
        init {
            fanLevels.forEach { fle ->
                _states.add(
                    SmartScheduleSettingState(
                        leftIconId = R.drawable.ic_fan_speed_icon,
                        rightIconId =
                        if (fle == FanLevelEnum.SILENT) R.drawable.ic_ac_fan_speed_silent
                        else fle.getMaxLevelIcon(maxFanLevel),
                        rightIconLevel = fle.parseLevelNumber(),
                        rightTextStringId =
                        if (fle == FanLevelEnum.AUTO) R.string.components_fanSpeedDisplay_autoLabel else null
                    )
                )
            }
        }
    }

    /**
     * One state per input value, in input order.
     */
    abstract fun getStates() : List<SmartScheduleSettingState>
    abstract fun isArrowCycleInLoop() : Boolean
}
