/*
 * Holds typed references to the teaching-modes overview screen: five numbered control entries,
 * each made of a layout, a floating action button, a label and a tick image, plus a "maybe later"
 * text. The entries sit inside modesWrapper within a ScrollView root. Fields sharing an ordinal
 * (first, second, …) belong to the same entry, so code that updates one entry's button, text or
 * tick should use the matching set.
 */
package com.cynotor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTeachingModesOverviewBinding implements ViewBinding {

    public FloatingActionButton controlFifthButton;

    public LinearLayout controlFifthButtonLayout;

    public TextView controlFifthButtonText;

    public FloatingActionButton controlFirstButton;

    public LinearLayout controlFirstButtonLayout;

    public TextView controlFirstButtonText;

    public FloatingActionButton controlFourthButton;

    public LinearLayout controlFourthButtonLayout;

    public TextView controlFourthButtonText;

    public FloatingActionButton controlSecondButton;

    public LinearLayout controlSecondButtonLayout;

    public TextView controlSecondButtonText;

    public FloatingActionButton controlThirdButton;

    public LinearLayout controlThirdButtonLayout;

    public TextView controlThirdButtonText;

    public TextView maybeLaterTextview;

    public RelativeLayout modesWrapper;

    private ScrollView rootView;

    /**
     * Tick images, one per control entry, matched by ordinal to the buttons above.
     */
    public ImageView tickFifthButton;

    public ImageView tickFirstButton;

    public ImageView tickFourthButton;

    public ImageView tickSecondButton;

    public ImageView tickThirdButton;

    public TitleTemplateBinding title;

    public TitleBarTemplateBinding titleBar;

    @Override // viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }
}
