/*
 * Declares the abstract binding for a smart schedule setting line: left and right arrow buttons, a
 * left icon, an optional right icon or text, and a setting group layout. A subclass passes the six
 * views in, and they stay fixed as public final fields.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSmartScheduleArrowsSettingLineBinding extends ViewDataBinding {
    public final ImageButton leftArrow;
    public final ImageView leftIcon;
    public final ImageView optionalRightIcon;
    public final TextView optionalRightText;
    public final ImageButton rightArrow;
    public final ConstraintLayout settingGroup;

    public ViewSmartScheduleArrowsSettingLineBinding(Object bindingComponent, View root, int localFieldCount, ImageButton leftArrow, ImageView leftIcon, ImageView optionalRightIcon, TextView optionalRightText, ImageButton rightArrow, ConstraintLayout settingGroup) {
        // localFieldCount tells the base how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.leftArrow = leftArrow;
        this.leftIcon = leftIcon;
        this.optionalRightIcon = optionalRightIcon;
        this.optionalRightText = optionalRightText;
        this.rightArrow = rightArrow;
        this.settingGroup = settingGroup;
    }
}
