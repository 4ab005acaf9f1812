package com.cynotor.widgets.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Every field starts null, and the root view is private.
 */
public final class ViewSliderBinding implements ViewBinding {
    private ConstraintLayout rootView;
    public ConstraintLayout sliderControlArea;
    public View sliderHandleArea;
    public ConstraintLayout sliderOutterArea;
}
