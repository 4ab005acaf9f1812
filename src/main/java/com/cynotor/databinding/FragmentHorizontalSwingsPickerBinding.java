/*
 * Holds the views of the horizontal swing picker layout and the two bound variables, a
 * HorizontalSwingsPickerFragment and its HorizontalSwingsPickerViewModel, which a concrete
 * subclass must supply by implementing the two setters. The constructor receives every view
 * already found in the inflated layout and stores it in a public final field, so callers reach the
 * buttons, icons and labels directly. The static inflate methods turn the layout resource into an
 * instance through the data binding runtime.
 */
package com.cynotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;
import com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment;
import com.cynotor.room.viewmodel.screen.room.manualcontrol.HorizontalSwingsPickerViewModel;

public abstract class FragmentHorizontalSwingsPickerBinding extends ViewDataBinding {
    /**
     * Each swing choice (auto, left, mid-left, mid, mid-right, right, on, off) has its own button
     * container with an icon and a label.
     */
    public final ConstraintLayout autoButton;
    public final ImageView autoIcon;
    public final TextView autoLabel;
    public final ConstraintLayout currentSettingsArea;
    public final TextView horizontalSwingLabel;
    public final ConstraintLayout leftButton;
    public final ImageView leftIcon;
    public final TextView leftLabel;
    public final ConstraintLayout manualControlArea;
    public final ConstraintLayout midButton;
    public final ImageView midIcon;
    public final TextView midLabel;
    public final ConstraintLayout midLeftButton;
    public final ImageView midLeftIcon;
    public final TextView midLeftLabel;
    public final ConstraintLayout midRightButton;
    public final ImageView midRightIcon;
    public final TextView midRightLabel;
    public final ConstraintLayout offButton;
    public final ImageView offIcon;
    public final TextView offLabel;
    public final ConstraintLayout onButton;
    public final ImageView onIcon;
    public final TextView onLabel;
    public final ConstraintLayout rightButton;
    public final ImageView rightIcon;
    public final TextView rightLabel;
    public final ConstraintLayout root;

    /**
     * Set only through setView; the subclass is expected to store the fragment here for use by
     * layout expressions.
     */
    protected HorizontalSwingsPickerFragment mView;

    protected HorizontalSwingsPickerViewModel mViewModel;

    public FragmentHorizontalSwingsPickerBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout autoButton,
            ImageView autoIcon, TextView autoLabel, ConstraintLayout currentSettingsArea, TextView horizontalSwingLabel,
            ConstraintLayout leftButton, ImageView leftIcon, TextView leftLabel, ConstraintLayout manualControlArea,
            ConstraintLayout midButton, ImageView midIcon, TextView midLabel, ConstraintLayout midLeftButton,
            ImageView midLeftIcon, TextView midLeftLabel, ConstraintLayout midRightButton, ImageView midRightIcon,
            TextView midRightLabel, ConstraintLayout offButton, ImageView offIcon, TextView offLabel,
            ConstraintLayout onButton, ImageView onIcon, TextView onLabel, ConstraintLayout rightButton,
            ImageView rightIcon, TextView rightLabel, ConstraintLayout root) {
        // localFieldCount tells the base class how many observable fields the subclass will track.
        super(bindingComponent, view, localFieldCount);
        this.autoButton = autoButton;
        this.autoIcon = autoIcon;
        this.autoLabel = autoLabel;
        this.currentSettingsArea = currentSettingsArea;
        this.horizontalSwingLabel = horizontalSwingLabel;
        this.leftButton = leftButton;
        this.leftIcon = leftIcon;
        this.leftLabel = leftLabel;
        this.manualControlArea = manualControlArea;
        this.midButton = midButton;
        this.midIcon = midIcon;
        this.midLabel = midLabel;
        this.midLeftButton = midLeftButton;
        this.midLeftIcon = midLeftIcon;
        this.midLeftLabel = midLeftLabel;
        this.midRightButton = midRightButton;
        this.midRightIcon = midRightIcon;
        this.midRightLabel = midRightLabel;
        this.offButton = offButton;
        this.offIcon = offIcon;
        this.offLabel = offLabel;
        this.onButton = onButton;
        this.onIcon = onIcon;
        this.onLabel = onLabel;
        this.rightButton = rightButton;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
        this.root = root;
    }

    /**
     * The third argument decides whether the inflated layout is attached to viewGroup; the binding
     * component passed on is null, and the result of getDefaultComponent is discarded.
     */
    public static FragmentHorizontalSwingsPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z4) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z4, null);
    }

    /**
     * Implemented by the generated subclass, which stores the fragment and schedules a rebind.
     */
    public abstract void setView(HorizontalSwingsPickerFragment horizontalSwingsPickerFragment);

    public abstract void setViewModel(HorizontalSwingsPickerViewModel horizontalSwingsPickerViewModel);

    public static FragmentHorizontalSwingsPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z4, Object obj) {
        // inflateInternal inflates fragment_horizontal_swings_picker and returns the binding
        // created for it, which this cast requires to be of this type.
        return (FragmentHorizontalSwingsPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_horizontal_swings_picker, viewGroup, z4, obj);
    }
}
