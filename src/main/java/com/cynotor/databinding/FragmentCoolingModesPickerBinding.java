/*
 * Holds typed references to the views of the fragment_cooling_modes_picker layout, together with
 * the fragment and view model that the layout binds to. The views are five mode buttons (cooling,
 * dry, fan, auto, heating), each with an icon and a label, plus container areas and a heading
 * label. The static inflate methods pass layout inflation to ViewDataBinding.inflateInternal,
 * which creates a concrete subclass and passes the views it finds into the constructor. Callers
 * then supply the fragment and view model through setView and setViewModel; rebinding after those
 * calls is handled in the subclass.
 */
package com.cynotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;
import com.cynotor.room.ui.screen.manualcontrol.CoolingModesPickerFragment;
import com.cynotor.room.viewmodel.screen.room.manualcontrol.CoolingModesPickerViewModel;

public abstract class FragmentCoolingModesPickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout autoButton;

  @NonNull
  public final ImageView autoModeIcon;

  @NonNull
  public final TextView autoModeLabel;

  @NonNull
  public final ConstraintLayout coolingButton;

  @NonNull
  public final ImageView coolingModeIcon;

  @NonNull
  public final TextView coolingModeLabel;

  @NonNull
  public final ConstraintLayout currentSettingsArea;

  @NonNull
  public final ConstraintLayout dryButton;

  @NonNull
  public final ImageView dryModeIcon;

  @NonNull
  public final TextView dryModeLabel;

  @NonNull
  public final ConstraintLayout fanButton;

  @NonNull
  public final ImageView fanModeIcon;

  @NonNull
  public final TextView fanModeLabel;

  @NonNull
  public final ConstraintLayout heatingButton;

  @NonNull
  public final ImageView heatingModeIcon;

  @NonNull
  public final TextView heatingModeLabel;

  @NonNull
  public final ConstraintLayout manualControlArea;

  @NonNull
  public final TextView modeLabel;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Fragment that the layout's click handling calls into. It is null until setView runs and can be
   * set back to null.
   */
  protected CoolingModesPickerFragment mView;

  /**
   * View model whose LiveData drives the layout. It is null until setViewModel runs.
   */
  protected CoolingModesPickerViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy and keeps them in final fields. The
   * base constructor gets the binding component, the root view and the number of observable fields
   * the subclass will watch. Several parameters share a type, so swapping two of them, such as two
   * ImageViews, would compile but bind the wrong view.
   */
  public FragmentCoolingModesPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout autoButton, ImageView autoModeIcon,
      TextView autoModeLabel, ConstraintLayout coolingButton, ImageView coolingModeIcon,
      TextView coolingModeLabel, ConstraintLayout currentSettingsArea, ConstraintLayout dryButton,
      ImageView dryModeIcon, TextView dryModeLabel, ConstraintLayout fanButton,
      ImageView fanModeIcon, TextView fanModeLabel, ConstraintLayout heatingButton,
      ImageView heatingModeIcon, TextView heatingModeLabel, ConstraintLayout manualControlArea,
      TextView modeLabel, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoButton = autoButton;
    this.autoModeIcon = autoModeIcon;
    this.autoModeLabel = autoModeLabel;
    this.coolingButton = coolingButton;
    this.coolingModeIcon = coolingModeIcon;
    this.coolingModeLabel = coolingModeLabel;
    this.currentSettingsArea = currentSettingsArea;
    this.dryButton = dryButton;
    this.dryModeIcon = dryModeIcon;
    this.dryModeLabel = dryModeLabel;
    this.fanButton = fanButton;
    this.fanModeIcon = fanModeIcon;
    this.fanModeLabel = fanModeLabel;
    this.heatingButton = heatingButton;
    this.heatingModeIcon = heatingModeIcon;
    this.heatingModeLabel = heatingModeLabel;
    this.manualControlArea = manualControlArea;
    this.modeLabel = modeLabel;
    this.root = root;
  }

  /**
   * Implementations store the fragment and schedule a rebind; null is accepted.
   */
  public abstract void setView(@Nullable CoolingModesPickerFragment view);

  /**
   * Implementations store the view model, mark its data for re-reading and schedule a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable CoolingModesPickerViewModel viewModel);

  @NonNull
  public static FragmentCoolingModesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoolingModesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true and root
    // is given, the inflated layout is added to root.
    return ViewDataBinding.<FragmentCoolingModesPickerBinding>inflateInternal(inflater, R.layout.fragment_cooling_modes_picker, root, attachToRoot, component);
  }
}
