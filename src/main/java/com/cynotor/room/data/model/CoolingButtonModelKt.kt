/*
 * Adapts cooling button models for the view layer, giving a numeric id per button kind and
 * converting a model into the control button's content.
 */
@file:JvmName("CoolingButtonModelKt")

package com.cynotor.room.data.model

import com.cynotor.common.ui.customviews.CoolingControlButton

/**
 * The when is exhaustive over the sealed class, so a new subtype needs its own id here. Ids 1 to 8
 * are each used once.
 */
fun CoolingButtonModel.getButtonTypeId() = when (this) {
    is CoolingButtonModel.PowerButtonModel -> 1
    is CoolingButtonModel.ModeButtonModel -> 2
    is CoolingButtonModel.FanSpeedButtonModel -> 3
    is CoolingButtonModel.FanLevelButtonModel -> 4
    is CoolingButtonModel.SwingButtonModel -> 5
    is CoolingButtonModel.VerticalSwingButtonModel -> 6
    is CoolingButtonModel.HorizontalSwingButtonModel -> 7
    is CoolingButtonModel.LightButtonModel -> 8
}

fun CoolingButtonModel.toControlButtonContent() = CoolingControlButton.CoolingControlButtonContent(
    mainIconId = mainIconId,
    bottomIconId = bottomIconId,
    bottomIconLevel = bottomIconLevel,
    bottomLabel = bottomLabel,
    isEnabled = isEnabled,
    onClickCallback = onClickCallback
)
