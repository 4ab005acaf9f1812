/*
 * Holds typed references to the AC setting screen's views, under a ScrollView root. The layout has
 * four rows, each a LinearLayout with an icon and, for three of them, a text view: mode, fan
 * speed, swing and temperature. The screen also has title, title bar and image include bindings.
 */
package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySetActoSettingBinding implements ViewBinding {

    /**
     * Each ac-mode layout groups one setting's icon and text; fan speed's text is
     * fanSpeedAutoTextview.
     */
    public LinearLayout acModeFanLayout;

    public LinearLayout acModeModeLayout;

    public LinearLayout acModeSwingLayout;

    public LinearLayout acModeTempLayout;

    public LinearLayout center;

    public TextView fanSpeedAutoTextview;

    public ImageView fanSpeedIconImageview;

    /**
     * Binding of an included image layout, not a plain view.
     */
    public ImageTemplateSingleNomarginBinding image;

    public ImageView modeIconImageview;

    public TextView modeTextview;

    private ScrollView rootView;

    public ImageView swingIconImageview;

    public TextView swingTextview;

    public ImageView temperatureIconImageview;

    public TextView temperatureTextview;

    public TextView textview;

    public TitleTemplateBinding title;

    public TitleBarTemplateBinding titleBar;

    @Override // viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }
}
