/*
 * Declares an abstract data binding for a timer slider. It keeps final references to a container,
 * a manual info layout, a timer text, a DottedSeekBar progress bar and three icons. It declares no
 * binding variables, so subclasses only pass the views and the field count through.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynotor.common.ui.customviews.DottedSeekBar;

public abstract class TimerSliderViewBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView infiniteIcon;
    public final ImageView ivInfinityIcon;
    public final ImageView ivNextTimeBlockIcon;
    public final TextView manualControlTimerText;
    public final ConstraintLayout manualInfo;
    public final DottedSeekBar progress;

    public TimerSliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView infiniteIcon
        , ImageView ivInfinityIcon
        , ImageView ivNextTimeBlockIcon
        , TextView manualControlTimerText
        , ConstraintLayout manualInfo
        , DottedSeekBar progress
        ) {
        // _localFieldCount is forwarded unchanged and sets how many observed-field slots a
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.infiniteIcon = infiniteIcon;
        this.ivInfinityIcon = ivInfinityIcon;
        this.ivNextTimeBlockIcon = ivNextTimeBlockIcon;
        this.manualControlTimerText = manualControlTimerText;
        this.manualInfo = manualInfo;
        this.progress = progress;
    }
}
