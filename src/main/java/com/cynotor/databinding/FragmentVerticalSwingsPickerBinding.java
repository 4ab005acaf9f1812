/*
 * Declares the binding for a vertical swing picker screen: the view references, two bindable slots
 * for the fragment and its view model, and static helpers that inflate the picker layout.
 * Subclasses implement setView and setViewModel. This abstract class only stores the views its
 * constructor receives and offers the inflate helpers.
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
import com.cynotor.room.ui.screen.manualcontrol.VerticalSwingsPickerFragment;
import com.cynotor.room.viewmodel.screen.room.manualcontrol.VerticalSwingsPickerViewModel;

public abstract class FragmentVerticalSwingsPickerBinding extends ViewDataBinding {
    /**
     * Each of the eight options (auto, down, mid, midDown, midUp, off, on, up) has a container
     * layout, an icon and a label. Together these make up twenty-four of the twenty-eight view
     * fields.
     */
    public final ConstraintLayout autoButton;
    public final ImageView autoIcon;
    public final TextView autoLabel;
    /**
     * Together with manualControlArea, this is one of the two area containers kept apart from the
     * per-option groups of three.
     */
    public final ConstraintLayout currentSettingsArea;
    public final ConstraintLayout downButton;
    public final ImageView downIcon;
    public final TextView downLabel;
    public final ConstraintLayout manualControlArea;
    public final ConstraintLayout midButton;
    public final ConstraintLayout midDownButton;
    public final ImageView midDownIcon;
    public final TextView midDownLabel;
    public final ImageView midIcon;
    public final TextView midLabel;
    public final ConstraintLayout midUpButton;
    public final ImageView midUpIcon;
    public final TextView midUpLabel;
    public final ConstraintLayout offButton;
    public final ImageView offIcon;
    public final TextView offLabel;
    public final ConstraintLayout onButton;
    public final ImageView onIcon;
    public final TextView onLabel;
    public final ConstraintLayout root;
    public final ConstraintLayout upButton;
    public final ImageView upIcon;
    public final TextView upLabel;
    public final TextView verticalSwingLabel;
    /**
     * Both start null until a subclass's setView or setViewModel stores a value.
     */
    protected VerticalSwingsPickerFragment mView;
    protected VerticalSwingsPickerViewModel mViewModel;

    /**
     * Each parameter is stored directly into the final field of the same name, so the order of the
     * arguments must match the order of the views. _localFieldCount tells the base class how many
     * observable fields it has to track.
     */
    public FragmentVerticalSwingsPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout autoButton, ImageView autoIcon, TextView autoLabel, ConstraintLayout currentSettingsArea, ConstraintLayout downButton, ImageView downIcon, TextView downLabel, ConstraintLayout manualControlArea, ConstraintLayout midButton, ConstraintLayout midDownButton, ImageView midDownIcon, TextView midDownLabel, ImageView midIcon, TextView midLabel, ConstraintLayout midUpButton, ImageView midUpIcon, TextView midUpLabel, ConstraintLayout offButton, ImageView offIcon, TextView offLabel, ConstraintLayout onButton, ImageView onIcon, TextView onLabel, ConstraintLayout root, ConstraintLayout upButton, ImageView upIcon, TextView upLabel, TextView verticalSwingLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoButton = autoButton;
        this.autoIcon = autoIcon;
        this.autoLabel = autoLabel;
        this.currentSettingsArea = currentSettingsArea;
        this.downButton = downButton;
        this.downIcon = downIcon;
        this.downLabel = downLabel;
        this.manualControlArea = manualControlArea;
        this.midButton = midButton;
        this.midDownButton = midDownButton;
        this.midDownIcon = midDownIcon;
        this.midDownLabel = midDownLabel;
        this.midIcon = midIcon;
        this.midLabel = midLabel;
        this.midUpButton = midUpButton;
        this.midUpIcon = midUpIcon;
        this.midUpLabel = midUpLabel;
        this.offButton = offButton;
        this.offIcon = offIcon;
        this.offLabel = offLabel;
        this.onButton = onButton;
        this.onIcon = onIcon;
        this.onLabel = onLabel;
        this.root = root;
        this.upButton = upButton;
        this.upIcon = upIcon;
        this.upLabel = upLabel;
        this.verticalSwingLabel = verticalSwingLabel;
    }

    /**
     * Delegates to the four-argument overload with a null component, so no custom binding
     * component is supplied for this inflation.
     */
    public static FragmentVerticalSwingsPickerBinding inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates fragment_vertical_swings_picker into parent. As with LayoutInflater, when
     * attachToParent is false the parent only supplies layout parameters, and the caller must add
     * the root view itself.
     */
    public static FragmentVerticalSwingsPickerBinding inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.<FragmentVerticalSwingsPickerBinding>inflateInternal(inflater, R.layout.fragment_vertical_swings_picker, parent, attachToParent, component);
    }

    /**
     * Declared abstract so that the subclass decides how a new fragment or model triggers a
     * refresh of the bound views.
     */
    public abstract void setView(VerticalSwingsPickerFragment view);

    public abstract void setViewModel(VerticalSwingsPickerViewModel viewModel);
}
