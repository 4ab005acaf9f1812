/*
 * Declares typed references to the views of a data-binding layout on top of the ViewDataBinding
 * base class, and leaves finding those views to a concrete subclass. The constructor takes the
 * binding component, the root view and a field count for the base class, then one argument per
 * field, and stores each one unchanged. ActivityTestCommandSetBindingImpl in this document
 * supplies those arguments from its array of mapped views. Nothing here checks for null, so each
 * field is only as complete as that subclass makes it.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityTestCommandSetBinding extends ViewDataBinding {

  /**
   * An included layout is exposed as its own binding object. The Impl passes null here when the
   * include's view was not mapped, so this field can be null.
   */
  public final ProceedButtonTemplateBinding button;

  /**
   * Fields are final and assigned only in the constructor, so the set of views is fixed for the
   * life of the binding. They match the fields of ActivityTestAcSettingCommandsBinding, plus
   * repeatExplanation and the three testCommandSet* views.
   */
  public final LinearLayout buttonsAndLinesLayout;

  public final FloatingActionButton controlFifthButton;

  public final LinearLayout controlFifthButtonLayout;

  public final TextView controlFifthButtonText;

  public final FloatingActionButton controlFirstButton;

  public final LinearLayout controlFirstButtonLayout;

  public final TextView controlFirstButtonText;

  public final View controlFirstLine;

  public final FloatingActionButton controlFourthButton;

  public final LinearLayout controlFourthButtonLayout;

  public final TextView controlFourthButtonText;

  public final RelativeLayout controlPanel;

  public final TextView controlPanelMainLayoutAcControlTextView;

  public final ImageView controlPanelMainLayoutFan;

  public final ImageView controlPanelMainLayoutFanDown;

  public final LinearLayout controlPanelMainLayoutFanDownLayout;

  public final FrameLayout controlPanelMainLayoutFanFrameLayout;

  public final ImageView controlPanelMainLayoutFanIcon;

  public final RelativeLayout controlPanelMainLayoutFanLayout;

  public final TextView controlPanelMainLayoutFanText;

  public final ImageView controlPanelMainLayoutFanUp;

  public final Switch controlPanelMainLayoutPowerSwitch;

  public final LinearLayout controlPanelMainLayoutPowerSwitchLayout;

  public final Button controlPanelMainLayoutSwingButton;

  public final TextView controlPanelMainLayoutTemperature;

  public final ImageView controlPanelMainLayoutTemperatureDown;

  public final LinearLayout controlPanelMainLayoutTemperatureDownLayout;

  public final ImageView controlPanelMainLayoutTemperatureIcon;

  public final RelativeLayout controlPanelMainLayoutTemperatureLayout;

  public final ImageView controlPanelMainLayoutTemperatureUp;

  public final FloatingActionButton controlSecondButton;

  public final LinearLayout controlSecondButtonLayout;

  public final TextView controlSecondButtonText;

  public final View controlSecondLine;

  public final FloatingActionButton controlThirdButton;

  public final LinearLayout controlThirdButtonLayout;

  public final TextView controlThirdButtonText;

  public final ImageView fanDownHighlight;

  public final ImageView fanUpHighlight;

  public final LinearLayout modeButtonsLayout;

  public final ImageView powerHighlight;

  public final ProgressBar progressBar;

  public final TextView repeat;

  /**
   * Not present in ActivityTestAcSettingCommandsBinding. The Impl fills it from the slot that
   * sViewsWithIds assigns to R.id.repeat_explanation.
   */
  public final TextView repeatExplanation;

  public final ImageView swingHighlight;

  public final ImageView tempDownHighlight;

  public final ImageView tempUpHighlight;

  /**
   * The three testCommandSet* fields are mapped by id like the rest, and no check ties them to one
   * another.
   */
  public final RelativeLayout testCommandSet;

  public final TextView testCommandSetName;

  /**
   * Typed as plain View, so a view of any class carrying this id fits, just as with the two
   * control line fields.
   */
  public final View testCommandSetViewDummy;

  public final TitleTemplateBinding title;

  public final TitleBarTemplateBinding titleBar;

  /**
   * Arguments are positional and many share a type, so the call in
   * ActivityTestCommandSetBindingImpl must list them in exactly this order. Swapping two
   * TextViews, for instance, still compiles but binds the wrong views. data is the
   * DataBindingComponent passed on as Object, and index is the number of observable local fields
   * the base class should track; the Impl passes 0.
   */
  public ActivityTestCommandSetBinding(Object data, View root, int index,
      ProceedButtonTemplateBinding button, LinearLayout buttonsAndLinesLayout,
      FloatingActionButton controlFifthButton, LinearLayout controlFifthButtonLayout,
      TextView controlFifthButtonText, FloatingActionButton controlFirstButton,
      LinearLayout controlFirstButtonLayout, TextView controlFirstButtonText, View controlFirstLine,
      FloatingActionButton controlFourthButton, LinearLayout controlFourthButtonLayout,
      TextView controlFourthButtonText, RelativeLayout controlPanel,
      TextView controlPanelMainLayoutAcControlTextView, ImageView controlPanelMainLayoutFan,
      ImageView controlPanelMainLayoutFanDown,
      LinearLayout controlPanelMainLayoutFanDownLayout,
      FrameLayout controlPanelMainLayoutFanFrameLayout, ImageView controlPanelMainLayoutFanIcon,
      RelativeLayout controlPanelMainLayoutFanLayout,
      TextView controlPanelMainLayoutFanText, ImageView controlPanelMainLayoutFanUp,
      Switch controlPanelMainLayoutPowerSwitch,
      LinearLayout controlPanelMainLayoutPowerSwitchLayout,
      Button controlPanelMainLayoutSwingButton,
      TextView controlPanelMainLayoutTemperature,
      ImageView controlPanelMainLayoutTemperatureDown,
      LinearLayout controlPanelMainLayoutTemperatureDownLayout,
      ImageView controlPanelMainLayoutTemperatureIcon,
      RelativeLayout controlPanelMainLayoutTemperatureLayout,
      ImageView controlPanelMainLayoutTemperatureUp,
      FloatingActionButton controlSecondButton, LinearLayout controlSecondButtonLayout,
      TextView controlSecondButtonText, View controlSecondLine,
      FloatingActionButton controlThirdButton, LinearLayout controlThirdButtonLayout,
      TextView controlThirdButtonText, ImageView fanDownHighlight, ImageView fanUpHighlight,
      LinearLayout modeButtonsLayout, ImageView powerHighlight, ProgressBar progressBar,
      TextView repeat, TextView repeatExplanation, ImageView swingHighlight,
      ImageView tempDownHighlight, ImageView tempUpHighlight, RelativeLayout testCommandSet,
      TextView testCommandSetName, View testCommandSetViewDummy,
      TitleTemplateBinding title, TitleBarTemplateBinding titleBar) {
    // Java requires the superclass constructor to run first, so the base class is set up before
    // any field below is assigned.
    super(data, root, index);
    this.button = button;
    this.buttonsAndLinesLayout = buttonsAndLinesLayout;
    this.controlFifthButton = controlFifthButton;
    this.controlFifthButtonLayout = controlFifthButtonLayout;
    this.controlFifthButtonText = controlFifthButtonText;
    this.controlFirstButton = controlFirstButton;
    this.controlFirstButtonLayout = controlFirstButtonLayout;
    this.controlFirstButtonText = controlFirstButtonText;
    this.controlFirstLine = controlFirstLine;
    this.controlFourthButton = controlFourthButton;
    this.controlFourthButtonLayout = controlFourthButtonLayout;
    this.controlFourthButtonText = controlFourthButtonText;
    this.controlPanel = controlPanel;
    this.controlPanelMainLayoutAcControlTextView = controlPanelMainLayoutAcControlTextView;
    this.controlPanelMainLayoutFan = controlPanelMainLayoutFan;
    this.controlPanelMainLayoutFanDown = controlPanelMainLayoutFanDown;
    this.controlPanelMainLayoutFanDownLayout = controlPanelMainLayoutFanDownLayout;
    this.controlPanelMainLayoutFanFrameLayout = controlPanelMainLayoutFanFrameLayout;
    this.controlPanelMainLayoutFanIcon = controlPanelMainLayoutFanIcon;
    this.controlPanelMainLayoutFanLayout = controlPanelMainLayoutFanLayout;
    this.controlPanelMainLayoutFanText = controlPanelMainLayoutFanText;
    this.controlPanelMainLayoutFanUp = controlPanelMainLayoutFanUp;
    this.controlPanelMainLayoutPowerSwitch = controlPanelMainLayoutPowerSwitch;
    this.controlPanelMainLayoutPowerSwitchLayout = controlPanelMainLayoutPowerSwitchLayout;
    this.controlPanelMainLayoutSwingButton = controlPanelMainLayoutSwingButton;
    this.controlPanelMainLayoutTemperature = controlPanelMainLayoutTemperature;
    this.controlPanelMainLayoutTemperatureDown = controlPanelMainLayoutTemperatureDown;
    this.controlPanelMainLayoutTemperatureDownLayout = controlPanelMainLayoutTemperatureDownLayout;
    this.controlPanelMainLayoutTemperatureIcon = controlPanelMainLayoutTemperatureIcon;
    this.controlPanelMainLayoutTemperatureLayout = controlPanelMainLayoutTemperatureLayout;
    this.controlPanelMainLayoutTemperatureUp = controlPanelMainLayoutTemperatureUp;
    this.controlSecondButton = controlSecondButton;
    this.controlSecondButtonLayout = controlSecondButtonLayout;
    this.controlSecondButtonText = controlSecondButtonText;
    this.controlSecondLine = controlSecondLine;
    this.controlThirdButton = controlThirdButton;
    this.controlThirdButtonLayout = controlThirdButtonLayout;
    this.controlThirdButtonText = controlThirdButtonText;
    this.fanDownHighlight = fanDownHighlight;
    this.fanUpHighlight = fanUpHighlight;
    this.modeButtonsLayout = modeButtonsLayout;
    this.powerHighlight = powerHighlight;
    this.progressBar = progressBar;
    this.repeat = repeat;
    this.repeatExplanation = repeatExplanation;
    this.swingHighlight = swingHighlight;
    this.tempDownHighlight = tempDownHighlight;
    this.tempUpHighlight = tempUpHighlight;
    this.testCommandSet = testCommandSet;
    this.testCommandSetName = testCommandSetName;
    this.testCommandSetViewDummy = testCommandSetViewDummy;
    this.title = title;
    this.titleBar = titleBar;
  }
}
