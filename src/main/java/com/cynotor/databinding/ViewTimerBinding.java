/*
 * Holds view references for a timer entry panel: a ten-key digit keypad, a delete control, a time
 * display and the root view.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.views.TimeTextView;

public final class ViewTimerBinding implements ViewBinding {
    public ImageView controlPanelTimerDelete;
    /**
     * There is one TextView per digit key, zero through nine, each in its own field rather than an
     * array.
     */
    public TextView controlPanelTimerKeyEight;
    public TextView controlPanelTimerKeyFive;
    public TextView controlPanelTimerKeyFour;
    public TextView controlPanelTimerKeyNine;
    public TextView controlPanelTimerKeyOne;
    public TextView controlPanelTimerKeySeven;
    public TextView controlPanelTimerKeySix;
    public TextView controlPanelTimerKeyThree;
    public TextView controlPanelTimerKeyTwo;
    public TextView controlPanelTimerKeyZero;
    private View rootView;
    public TimeTextView timerTextView;
}
