/*
 * Holds typed references to the views of the fragment_fan_levels_picker layout, together with the
 * fragment and view model that the layout binds to. The views are five numbered level buttons with
 * icons, silent and auto buttons with an icon and label each, five fan icons, a horizontal swing
 * label and container areas. The static inflate methods pass inflation to
 * ViewDataBinding.inflateInternal, which creates the concrete subclass and passes the views it
 * finds into the constructor in parameter order. After inflation, callers pass in the fragment and
 * view model through the abstract setters, which the subclass implements.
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
import com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment;
import com.cynotor.room.viewmodel.screen.room.manualcontrol.FanLevelsPickerViewModel;

public abstract class FragmentFanLevelsPickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout autoButton;

  @NonNull
  public final ImageView autoIcon;

  @NonNull
  public final TextView autoLabel;

  @NonNull
  public final ConstraintLayout currentSettingsArea;

  @NonNull
  public final ImageView fan1Icon;

  @NonNull
  public final ImageView fan2Icon;

  @NonNull
  public final ImageView fan3Icon;

  @NonNull
  public final ImageView fan4Icon;

  @NonNull
  public final ImageView fan5Icon;

  @NonNull
  public final TextView horizontalSwingLabel;

  @NonNull
  public final ConstraintLayout level1Button;

  @NonNull
  public final ImageView level1Icon;

  @NonNull
  public final ConstraintLayout level2Button;

  @NonNull
  public final ImageView level2Icon;

  @NonNull
  public final ConstraintLayout level3Button;

  @NonNull
  public final ImageView level3Icon;

  @NonNull
  public final ConstraintLayout level4Button;

  @NonNull
  public final ImageView level4Icon;

  @NonNull
  public final ConstraintLayout level5Button;

  @NonNull
  public final ImageView level5Icon;

  @NonNull
  public final ConstraintLayout manualControlArea;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout silentButton;

  @NonNull
  public final ImageView silentIcon;

  @NonNull
  public final TextView silentLabel;

  /**
   * Fragment the layout's interactions are routed to. It is null until setView runs and can be set
   * back to null.
   */
  protected FanLevelsPickerFragment mView;

  /**
   * View model that supplies the layout's data. It is null until setViewModel runs.
   */
  protected FanLevelsPickerViewModel mViewModel;

  /**
   * Stores views already located in the inflated hierarchy in final fields. The base constructor
   * receives the binding component, the root view and the number of observable fields the subclass
   * watches. Many parameters share a type; fan1Icon to fan5Icon and level1Icon to level5Icon are
   * all ImageViews. Passing two of them in swapped order would still compile but attach the wrong
   * view to each field.
   */
  public FragmentFanLevelsPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout autoButton, ImageView autoIcon, TextView autoLabel,
      ConstraintLayout currentSettingsArea, ImageView fan1Icon, ImageView fan2Icon,
      ImageView fan3Icon, ImageView fan4Icon, ImageView fan5Icon, TextView horizontalSwingLabel,
      ConstraintLayout level1Button, ImageView level1Icon, ConstraintLayout level2Button,
      ImageView level2Icon, ConstraintLayout level3Button, ImageView level3Icon,
      ConstraintLayout level4Button, ImageView level4Icon, ConstraintLayout level5Button,
      ImageView level5Icon, ConstraintLayout manualControlArea, ConstraintLayout root,
      ConstraintLayout silentButton, ImageView silentIcon, TextView silentLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoButton = autoButton;
    this.autoIcon = autoIcon;
    this.autoLabel = autoLabel;
    this.currentSettingsArea = currentSettingsArea;
    this.fan1Icon = fan1Icon;
    this.fan2Icon = fan2Icon;
    this.fan3Icon = fan3Icon;
    this.fan4Icon = fan4Icon;
    this.fan5Icon = fan5Icon;
    this.horizontalSwingLabel = horizontalSwingLabel;
    this.level1Button = level1Button;
    this.level1Icon = level1Icon;
    this.level2Button = level2Button;
    this.level2Icon = level2Icon;
    this.level3Button = level3Button;
    this.level3Icon = level3Icon;
    this.level4Button = level4Button;
    this.level4Icon = level4Icon;
    this.level5Button = level5Button;
    this.level5Icon = level5Icon;
    this.manualControlArea = manualControlArea;
    this.root = root;
    this.silentButton = silentButton;
    this.silentIcon = silentIcon;
    this.silentLabel = silentLabel;
  }

  /**
   * Implementations store the fragment and schedule a rebind; null is accepted.
   */
  public abstract void setView(@Nullable FanLevelsPickerFragment view);

  /**
   * Implementations store the view model and schedule a rebind so its data is read again; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable FanLevelsPickerViewModel viewModel);

  @NonNull
  public static FragmentFanLevelsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFanLevelsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true and root
    // is given, the inflated layout is added to root. The result is cast to this abstract type,
    // and callers work through it.
    return ViewDataBinding.<FragmentFanLevelsPickerBinding>inflateInternal(inflater, R.layout.fragment_fan_levels_picker, root, attachToRoot, component);
  }
}
