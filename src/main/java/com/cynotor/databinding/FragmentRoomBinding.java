/*
 * Declares a public final handle for each view of the room layout, including ConstraintLayout
 * helpers such as guidelines and a barrier, plus two view-model slots: a RoomFragmentViewModel and
 * a CoolingViewModel. A concrete subclass passes every view to the constructor and implements the
 * two setters that push the models into the views. The static bind methods attach a binding to an
 * already inflated view: they resolve the implementation registered for the fragment_room layout
 * through the data-binding library and cast the result to this type.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;
import com.cynotor.common.ui.customviews.TadoCustomFontTextView;
import com.cynotor.common.ui.customviews.TimerSliderView;
import com.cynotor.room.ui.view.StagedProgressBar;
import com.cynotor.room.viewmodel.screen.room.RoomFragmentViewModel;
import com.cynotor.room.viewmodel.screen.room.cooling.CoolingViewModel;

/**
 * Abstract: a subclass supplies the binding logic and the setters, while callers use only the
 * fields, the setters and bind.
 */
public abstract class FragmentRoomBinding extends ViewDataBinding {

  @NonNull
  public final TextView acModeLabel;

  /**
   * This barrier and the guidelines below are exposed like any other view, so their positions can
   * be read or changed at runtime.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coolingModeIcon;

  /**
   * Typed as the app's custom font text view, so its own methods are callable without a cast;
   * humidityView and insideTemperature share this type.
   */
  @NonNull
  public final TadoCustomFontTextView currentSetpoint;

  @NonNull
  public final ConstraintLayout currentSettingsArea;

  /**
   * earlyStartText and settingText each have a separate InvisibleHelper TextView field. These are
   * distinct views, so changing one text does not change its helper.
   */
  @NonNull
  public final TextView earlyStartText;

  @NonNull
  public final TextView earlyStartTextInvisibleHelper;

  /**
   * The fan-level, fan-speed and three swing groups each expose a ConstraintLayout, an ImageView
   * and a TextView as separate fields, and the fan groups add a second ImageView, so each part can
   * be changed on its own.
   */
  @NonNull
  public final TextView fanLevelAutoTextview;

  @NonNull
  public final ConstraintLayout fanLevelIcon;

  @NonNull
  public final ImageView fanLevelIconImageview;

  @NonNull
  public final ImageView fanLevelLevels;

  @NonNull
  public final TextView fanSpeedAutoTextview;

  @NonNull
  public final ConstraintLayout fanSpeedIcon;

  @NonNull
  public final ImageView fanSpeedIconImageview;

  @NonNull
  public final ImageView fanSpeedLevels;

  @NonNull
  public final FrameLayout flLoader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCenterH;

  @NonNull
  public final Guideline guidelineCenterV;

  @NonNull
  public final Guideline guidelineHelper;

  @NonNull
  public final ConstraintLayout horizontalSwingIcon;

  @NonNull
  public final ImageView horizontalSwingIconImageview;

  @NonNull
  public final TextView horizontalSwingOnOffTextview;

  @NonNull
  public final ImageView hotWaterIcon;

  @NonNull
  public final TextView hotWaterPower;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TadoCustomFontTextView humidityView;

  @NonNull
  public final TadoCustomFontTextView insideTemperature;

  @NonNull
  public final TextView insideTitle;

  @NonNull
  public final ImageView ivBottomAlignmentPlaceholder;

  @NonNull
  public final ImageView ivHeatingRequestIndicator;

  @NonNull
  public final LinearLayout llHeatingRequestIndicatiorContainer;

  @NonNull
  public final ConstraintLayout manualControlArea;

  @NonNull
  public final ConstraintLayout middleEarth;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final ImageView noRemoteAccessIcon;

  @NonNull
  public final TextView offLabel;

  @NonNull
  public final ImageView owdIcon;

  /**
   * Typed as StagedProgressBar rather than a plain progress bar, so its own API is reachable
   * directly; it is a separate field from the flLoader FrameLayout.
   */
  @NonNull
  public final StagedProgressBar pbLoader;

  @NonNull
  public final ImageButton reportButton;

  /**
   * Passed separately from _root in the constructor, so it need not be the view that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout saccIconsContainer;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView settingTextInvisibleHelper;

  @NonNull
  public final Button smartScheduleButton;

  @NonNull
  public final ConstraintLayout swingIcon;

  @NonNull
  public final ImageView swingIconImageview;

  @NonNull
  public final TextView swingOnOffTextview;

  /**
   * Typed as TimerSliderView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final TimerSliderView timerSlider;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Button troubleshootingButton;

  @NonNull
  public final TextView untilText;

  @NonNull
  public final ConstraintLayout verticalSwingIcon;

  @NonNull
  public final ImageView verticalSwingIconImageview;

  @NonNull
  public final TextView verticalSwingOnOffTextview;

  /**
   * Protected so the subclass can store and read them; both stay null until the matching setter
   * stores a model.
   */
  protected CoolingViewModel mCoolingViewModel;

  protected RoomFragmentViewModel mViewModel;

  /**
   * Parameters map one to one onto the fields in declaration order. Many share a type (TextView,
   * ImageView, ConstraintLayout), so a swapped argument still compiles but wires the wrong view.
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acModeLabel, Barrier barrier, Button cancelButton, ImageButton closeButton,
      ConstraintLayout container, ImageView coolingModeIcon,
      TadoCustomFontTextView currentSetpoint, ConstraintLayout currentSettingsArea,
      TextView earlyStartText, TextView earlyStartTextInvisibleHelper,
      TextView fanLevelAutoTextview, ConstraintLayout fanLevelIcon, ImageView fanLevelIconImageview,
      ImageView fanLevelLevels, TextView fanSpeedAutoTextview, ConstraintLayout fanSpeedIcon,
      ImageView fanSpeedIconImageview, ImageView fanSpeedLevels, FrameLayout flLoader,
      Guideline guideline, Guideline guidelineCenterH, Guideline guidelineCenterV,
      Guideline guidelineHelper, ConstraintLayout horizontalSwingIcon,
      ImageView horizontalSwingIconImageview, TextView horizontalSwingOnOffTextview,
      ImageView hotWaterIcon, TextView hotWaterPower, TextView humidityTitle,
      TadoCustomFontTextView humidityView, TadoCustomFontTextView insideTemperature,
      TextView insideTitle, ImageView ivBottomAlignmentPlaceholder,
      ImageView ivHeatingRequestIndicator, LinearLayout llHeatingRequestIndicatiorContainer,
      ConstraintLayout manualControlArea, ConstraintLayout middleEarth, TextView name,
      TextView nextText, ImageView noRemoteAccessIcon, TextView offLabel, ImageView owdIcon,
      StagedProgressBar pbLoader, ImageButton reportButton, FrameLayout root,
      ConstraintLayout saccIconsContainer, TextView settingText,
      TextView settingTextInvisibleHelper, Button smartScheduleButton,
      ConstraintLayout swingIcon, ImageView swingIconImageview, TextView swingOnOffTextview,
      TimerSliderView timerSlider, ConstraintLayout toolbar, Button troubleshootingButton,
      TextView untilText, ConstraintLayout verticalSwingIcon,
      ImageView verticalSwingIconImageview, TextView verticalSwingOnOffTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acModeLabel = acModeLabel;
    this.barrier = barrier;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.container = container;
    this.coolingModeIcon = coolingModeIcon;
    this.currentSetpoint = currentSetpoint;
    this.currentSettingsArea = currentSettingsArea;
    this.earlyStartText = earlyStartText;
    this.earlyStartTextInvisibleHelper = earlyStartTextInvisibleHelper;
    this.fanLevelAutoTextview = fanLevelAutoTextview;
    this.fanLevelIcon = fanLevelIcon;
    this.fanLevelIconImageview = fanLevelIconImageview;
    this.fanLevelLevels = fanLevelLevels;
    this.fanSpeedAutoTextview = fanSpeedAutoTextview;
    this.fanSpeedIcon = fanSpeedIcon;
    this.fanSpeedIconImageview = fanSpeedIconImageview;
    this.fanSpeedLevels = fanSpeedLevels;
    this.flLoader = flLoader;
    this.guideline = guideline;
    this.guidelineCenterH = guidelineCenterH;
    this.guidelineCenterV = guidelineCenterV;
    this.guidelineHelper = guidelineHelper;
    this.horizontalSwingIcon = horizontalSwingIcon;
    this.horizontalSwingIconImageview = horizontalSwingIconImageview;
    this.horizontalSwingOnOffTextview = horizontalSwingOnOffTextview;
    this.hotWaterIcon = hotWaterIcon;
    this.hotWaterPower = hotWaterPower;
    this.humidityTitle = humidityTitle;
    this.humidityView = humidityView;
    this.insideTemperature = insideTemperature;
    this.insideTitle = insideTitle;
    this.ivBottomAlignmentPlaceholder = ivBottomAlignmentPlaceholder;
    this.ivHeatingRequestIndicator = ivHeatingRequestIndicator;
    this.llHeatingRequestIndicatiorContainer = llHeatingRequestIndicatiorContainer;
    this.manualControlArea = manualControlArea;
    this.middleEarth = middleEarth;
    this.name = name;
    this.nextText = nextText;
    this.noRemoteAccessIcon = noRemoteAccessIcon;
    this.offLabel = offLabel;
    this.owdIcon = owdIcon;
    this.pbLoader = pbLoader;
    this.reportButton = reportButton;
    this.root = root;
    this.saccIconsContainer = saccIconsContainer;
    this.settingText = settingText;
    this.settingTextInvisibleHelper = settingTextInvisibleHelper;
    this.smartScheduleButton = smartScheduleButton;
    this.swingIcon = swingIcon;
    this.swingIconImageview = swingIconImageview;
    this.swingOnOffTextview = swingOnOffTextview;
    this.timerSlider = timerSlider;
    this.toolbar = toolbar;
    this.troubleshootingButton = troubleshootingButton;
    this.untilText = untilText;
    this.verticalSwingIcon = verticalSwingIcon;
    this.verticalSwingIconImageview = verticalSwingIconImageview;
    this.verticalSwingOnOffTextview = verticalSwingOnOffTextview;
  }

  /**
   * The default component is fetched but the result is discarded, and binding proceeds with a null
   * component.
   */
  public static FragmentRoomBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_room, since the library
    // resolves the implementation by that layout id.
    return (FragmentRoomBinding)bind(component, view, R.layout.fragment_room);
  }

  public abstract void setCoolingViewModel(@Nullable CoolingViewModel coolingViewModel);

  public abstract void setViewModel(@Nullable RoomFragmentViewModel viewModel);
}
