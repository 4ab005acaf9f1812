/*
 * Declares typed view fields for a mode-picking layout and a slot for its SelectAcModesViewModel,
 * while a concrete subclass maps the views and implements setViewModel. Five modes sit inside a
 * scroll view, each as a container with a checkbox and an image. A proceed button, a message, a
 * troubleshooting text and an included title bar complete the fields.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynotor.android.installation.acsetup.SelectAcModesViewModel;

public abstract class ActivitySelectAcModesBinding extends ViewDataBinding {
  public final TextView message;

  /**
   * Each mode repeats this trio of container, checkbox and image, and auto, cool, dry, fan and
   * heat all follow the same naming.
   */
  public final ConstraintLayout modeAuto;

  public final CheckBox modeAutoCb;

  public final ImageView modeAutoImage;

  public final ConstraintLayout modeCool;

  public final CheckBox modeCoolCb;

  public final ImageView modeCoolImage;

  public final ConstraintLayout modeDry;

  public final CheckBox modeDryCb;

  public final ImageView modeDryImage;

  public final ConstraintLayout modeFan;

  public final CheckBox modeFanCb;

  public final ImageView modeFanImage;

  public final ConstraintLayout modeHeat;

  public final CheckBox modeHeatCb;

  public final ImageView modeHeatImage;

  public final ScrollView modes;

  public final Button proceedButton;

  public final ConstraintLayout root;

  /**
   * A nested binding for an included title bar layout rather than a single view, so its own views
   * are reached through that binding.
   */
  public final TitleBarTemplateBinding titleBar;

  public final TextView titleTextview;

  public final TextView troubleshooting;

  /**
   * Null until it is assigned, and protected so that the subclass's setViewModel can store it.
   */
  protected SelectAcModesViewModel mViewModel;

  /**
   * The views arrive in the same order as the fields are declared, so a subclass must pass them
   * positionally in that order; the constructor only stores them.
   */
  public ActivitySelectAcModesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, ConstraintLayout modeAuto, CheckBox modeAutoCb, ImageView modeAutoImage,
      ConstraintLayout modeCool, CheckBox modeCoolCb, ImageView modeCoolImage,
      ConstraintLayout modeDry, CheckBox modeDryCb, ImageView modeDryImage,
      ConstraintLayout modeFan, CheckBox modeFanCb, ImageView modeFanImage,
      ConstraintLayout modeHeat, CheckBox modeHeatCb, ImageView modeHeatImage, ScrollView modes,
      Button proceedButton, ConstraintLayout root, TitleBarTemplateBinding titleBar,
      TextView titleTextview, TextView troubleshooting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.modeAuto = modeAuto;
    this.modeAutoCb = modeAutoCb;
    this.modeAutoImage = modeAutoImage;
    this.modeCool = modeCool;
    this.modeCoolCb = modeCoolCb;
    this.modeCoolImage = modeCoolImage;
    this.modeDry = modeDry;
    this.modeDryCb = modeDryCb;
    this.modeDryImage = modeDryImage;
    this.modeFan = modeFan;
    this.modeFanCb = modeFanCb;
    this.modeFanImage = modeFanImage;
    this.modeHeat = modeHeat;
    this.modeHeatCb = modeHeatCb;
    this.modeHeatImage = modeHeatImage;
    this.modes = modes;
    this.proceedButton = proceedButton;
    this.root = root;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
    this.troubleshooting = troubleshooting;
  }

  /**
   * Left to the concrete binding, which decides how the model reaches the views.
   */
  public abstract void setViewModel(SelectAcModesViewModel viewModel);
}
