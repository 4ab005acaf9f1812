/*
 * Gives callers typed references to the child views of a layout whose root is a ScrollView, so
 * they can use fields instead of looking each view up by id. The static bind method is the only
 * way to create an instance. It looks up every required child under the given root in a fixed
 * order, turns three of the found views into nested template bindings, and passes everything to
 * the private constructor, which only stores the values. If any lookup returns null, bind stops at
 * that view and throws an exception that names the missing id. getRoot returns the ScrollView
 * captured at construction.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTestAcSettingCommandsBinding implements ViewBinding {
  /**
   * Each public field below is filled only through bind(). After a successful bind none of them is
   * null, because a null lookup aborts before the constructor runs.
   */
  public LinearLayout buttonsAndLinesLayout;

  /**
   * Each of the five control buttons comes as a triple: a FloatingActionButton, a LinearLayout and
   * a TextView, whose ids share the same control_<ordinal>_button prefix.
   */
  public FloatingActionButton controlFifthButton;

  public LinearLayout controlFifthButtonLayout;

  public TextView controlFifthButtonText;

  public FloatingActionButton controlFirstButton;

  public LinearLayout controlFirstButtonLayout;

  public TextView controlFirstButtonText;

  /**
   * Typed as plain View, so a view of any class that carries this id satisfies the lookup. The
   * same holds for controlSecondLine.
   */
  public View controlFirstLine;

  public FloatingActionButton controlFourthButton;

  public LinearLayout controlFourthButtonLayout;

  public TextView controlFourthButtonText;

  /**
   * The controlPanelMainLayout* fields that follow are each searched for under the same root as
   * every other view, not under controlPanel. The binding keeps no record of how they nest.
   */
  public RelativeLayout controlPanel;

  public TextView controlPanelMainLayoutAcControlTextView;

  public ImageView controlPanelMainLayoutFan;

  public ImageView controlPanelMainLayoutFanDown;

  public LinearLayout controlPanelMainLayoutFanDownLayout;

  public FrameLayout controlPanelMainLayoutFanFrameLayout;

  public ImageView controlPanelMainLayoutFanIcon;

  public RelativeLayout controlPanelMainLayoutFanLayout;

  public TextView controlPanelMainLayoutFanText;

  public ImageView controlPanelMainLayoutFanUp;

  public Switch controlPanelMainLayoutPowerSwitch;

  public LinearLayout controlPanelMainLayoutPowerSwitchLayout;

  public Button controlPanelMainLayoutSwingButton;

  public TextView controlPanelMainLayoutTemperature;

  public ImageView controlPanelMainLayoutTemperatureDown;

  public LinearLayout controlPanelMainLayoutTemperatureDownLayout;

  public ImageView controlPanelMainLayoutTemperatureIcon;

  public RelativeLayout controlPanelMainLayoutTemperatureLayout;

  public ImageView controlPanelMainLayoutTemperatureUp;

  public FloatingActionButton controlSecondButton;

  public LinearLayout controlSecondButtonLayout;

  public TextView controlSecondButtonText;

  public View controlSecondLine;

  public FloatingActionButton controlThirdButton;

  public LinearLayout controlThirdButtonLayout;

  public TextView controlThirdButtonText;

  /**
   * The *Highlight images are looked up separately from the controls they are named after. Nothing
   * in this class links a highlight to its control.
   */
  public ImageView fanDownHighlight;

  public ImageView fanUpHighlight;

  public LinearLayout modeButtonsLayout;

  public ImageView powerHighlight;

  public ProgressBar progressBar;

  public TextView repeat;

  public ImageView swingHighlight;

  public ImageView tempDownHighlight;

  public ImageView tempUpHighlight;

  /**
   * These three fields hold bindings of included layouts, not views. bind() finds the include's
   * root view by id and hands it to that template's own bind, so any exception thrown there
   * propagates out of this class's bind.
   */
  public TitleTemplateBinding title;

  public TitleBarTemplateBinding titleBar;

  public ProceedButtonTemplateBinding button;

  /**
   * The ScrollView that getRoot returns: the same object passed to bind, after the cast.
   */
  private ScrollView rootView;

  /**
   * Private, so instances come only from bind(), and the arguments are stored as given with no
   * checks. Many parameters share a type, so a reordered argument in bind's final call would still
   * compile and put the wrong view in a field. This parameter order and that call must match
   * exactly.
   */
  private ActivityTestAcSettingCommandsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout buttonsAndLinesLayout, @NonNull FloatingActionButton controlFifthButton, @NonNull LinearLayout controlFifthButtonLayout, @NonNull TextView controlFifthButtonText, @NonNull FloatingActionButton controlFirstButton, @NonNull LinearLayout controlFirstButtonLayout, @NonNull TextView controlFirstButtonText, @NonNull View controlFirstLine, @NonNull FloatingActionButton controlFourthButton, @NonNull LinearLayout controlFourthButtonLayout, @NonNull TextView controlFourthButtonText, @NonNull RelativeLayout controlPanel, @NonNull TextView controlPanelMainLayoutAcControlTextView, @NonNull ImageView controlPanelMainLayoutFan, @NonNull ImageView controlPanelMainLayoutFanDown, @NonNull LinearLayout controlPanelMainLayoutFanDownLayout, @NonNull FrameLayout controlPanelMainLayoutFanFrameLayout, @NonNull ImageView controlPanelMainLayoutFanIcon, @NonNull RelativeLayout controlPanelMainLayoutFanLayout, @NonNull TextView controlPanelMainLayoutFanText, @NonNull ImageView controlPanelMainLayoutFanUp, @NonNull Switch controlPanelMainLayoutPowerSwitch, @NonNull LinearLayout controlPanelMainLayoutPowerSwitchLayout, @NonNull Button controlPanelMainLayoutSwingButton, @NonNull TextView controlPanelMainLayoutTemperature, @NonNull ImageView controlPanelMainLayoutTemperatureDown, @NonNull LinearLayout controlPanelMainLayoutTemperatureDownLayout, @NonNull ImageView controlPanelMainLayoutTemperatureIcon, @NonNull RelativeLayout controlPanelMainLayoutTemperatureLayout, @NonNull ImageView controlPanelMainLayoutTemperatureUp, @NonNull FloatingActionButton controlSecondButton, @NonNull LinearLayout controlSecondButtonLayout, @NonNull TextView controlSecondButtonText, @NonNull View controlSecondLine, @NonNull FloatingActionButton controlThirdButton, @NonNull LinearLayout controlThirdButtonLayout, @NonNull TextView controlThirdButtonText, @NonNull ImageView fanDownHighlight, @NonNull ImageView fanUpHighlight, @NonNull LinearLayout modeButtonsLayout, @NonNull ImageView powerHighlight, @NonNull ProgressBar progressBar, @NonNull TextView repeat, @NonNull ImageView swingHighlight, @NonNull ImageView tempDownHighlight, @NonNull ImageView tempUpHighlight, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar, @NonNull ProceedButtonTemplateBinding button) {
    this.rootView = rootView;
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
    this.swingHighlight = swingHighlight;
    this.tempDownHighlight = tempDownHighlight;
    this.tempUpHighlight = tempUpHighlight;
    this.title = title;
    this.titleBar = titleBar;
    this.button = button;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout. Every child is searched for under it, and at the end
   * it is cast to ScrollView, so a root of any other class throws ClassCastException, but only
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityTestAcSettingCommandsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves this variable
    // set to that id, and the code after the block turns it into the error message.
    int id;
    // Labeled block used as a forward jump: each null check breaks out to the throw below, and
    // only a run that finds every view reaches the return inside.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if several views are absent only
      // the earliest one in this sequence is reported. ViewBindings.findChildViewById searches the
      // views under rootView and returns null when none carries the id.
      id = R.id.buttons_and_lines_layout;
      // The generic result is assigned to the declared type here. A view of an unrelated class
      // that carries this id therefore fails with ClassCastException at this line, not with the
      // missing-view error.
      LinearLayout buttonsAndLinesLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsAndLinesLayout == null) {
        break missingId;
      }

      id = R.id.control_fifth_button;
      FloatingActionButton controlFifthButton = ViewBindings.findChildViewById(rootView, id);
      if (controlFifthButton == null) {
        break missingId;
      }

      id = R.id.control_fifth_button_layout;
      LinearLayout controlFifthButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlFifthButtonLayout == null) {
        break missingId;
      }

      id = R.id.control_fifth_button_text;
      TextView controlFifthButtonText = ViewBindings.findChildViewById(rootView, id);
      if (controlFifthButtonText == null) {
        break missingId;
      }

      id = R.id.control_first_button;
      FloatingActionButton controlFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (controlFirstButton == null) {
        break missingId;
      }

      id = R.id.control_first_button_layout;
      LinearLayout controlFirstButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlFirstButtonLayout == null) {
        break missingId;
      }

      id = R.id.control_first_button_text;
      TextView controlFirstButtonText = ViewBindings.findChildViewById(rootView, id);
      if (controlFirstButtonText == null) {
        break missingId;
      }

      id = R.id.control_first_line;
      View controlFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (controlFirstLine == null) {
        break missingId;
      }

      id = R.id.control_fourth_button;
      FloatingActionButton controlFourthButton = ViewBindings.findChildViewById(rootView, id);
      if (controlFourthButton == null) {
        break missingId;
      }

      id = R.id.control_fourth_button_layout;
      LinearLayout controlFourthButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlFourthButtonLayout == null) {
        break missingId;
      }

      id = R.id.control_fourth_button_text;
      TextView controlFourthButtonText = ViewBindings.findChildViewById(rootView, id);
      if (controlFourthButtonText == null) {
        break missingId;
      }

      id = R.id.control_panel;
      // Only presence is checked. Being found here says nothing about whether the later
      // controlPanelMainLayout* views sit inside this RelativeLayout.
      RelativeLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_ac_control_text_view;
      TextView controlPanelMainLayoutAcControlTextView = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutAcControlTextView == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan;
      ImageView controlPanelMainLayoutFan = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFan == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan_down;
      ImageView controlPanelMainLayoutFanDown = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFanDown == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan_down_layout;
      LinearLayout controlPanelMainLayoutFanDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFanDownLayout == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan_frame_layout;
      FrameLayout controlPanelMainLayoutFanFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFanFrameLayout == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan_icon;
      ImageView controlPanelMainLayoutFanIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFanIcon == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan_layout;
      RelativeLayout controlPanelMainLayoutFanLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFanLayout == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan_text;
      TextView controlPanelMainLayoutFanText = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFanText == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_fan_up;
      ImageView controlPanelMainLayoutFanUp = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutFanUp == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_power_switch;
      // Must be an android.widget.Switch or a subclass of it, or the assignment throws
      // ClassCastException.
      Switch controlPanelMainLayoutPowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutPowerSwitch == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_power_switch_layout;
      LinearLayout controlPanelMainLayoutPowerSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutPowerSwitchLayout == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_swing_button;
      Button controlPanelMainLayoutSwingButton = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutSwingButton == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_temperature;
      TextView controlPanelMainLayoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutTemperature == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_temperature_down;
      ImageView controlPanelMainLayoutTemperatureDown = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutTemperatureDown == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_temperature_down_layout;
      LinearLayout controlPanelMainLayoutTemperatureDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutTemperatureDownLayout == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_temperature_icon;
      ImageView controlPanelMainLayoutTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_temperature_layout;
      RelativeLayout controlPanelMainLayoutTemperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutTemperatureLayout == null) {
        break missingId;
      }

      id = R.id.control_panel_main_layout_temperature_up;
      ImageView controlPanelMainLayoutTemperatureUp = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelMainLayoutTemperatureUp == null) {
        break missingId;
      }

      id = R.id.control_second_button;
      FloatingActionButton controlSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (controlSecondButton == null) {
        break missingId;
      }

      id = R.id.control_second_button_layout;
      LinearLayout controlSecondButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlSecondButtonLayout == null) {
        break missingId;
      }

      id = R.id.control_second_button_text;
      TextView controlSecondButtonText = ViewBindings.findChildViewById(rootView, id);
      if (controlSecondButtonText == null) {
        break missingId;
      }

      id = R.id.control_second_line;
      View controlSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (controlSecondLine == null) {
        break missingId;
      }

      id = R.id.control_third_button;
      FloatingActionButton controlThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (controlThirdButton == null) {
        break missingId;
      }

      id = R.id.control_third_button_layout;
      LinearLayout controlThirdButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlThirdButtonLayout == null) {
        break missingId;
      }

      id = R.id.control_third_button_text;
      TextView controlThirdButtonText = ViewBindings.findChildViewById(rootView, id);
      if (controlThirdButtonText == null) {
        break missingId;
      }

      id = R.id.fan_down_highlight;
      ImageView fanDownHighlight = ViewBindings.findChildViewById(rootView, id);
      if (fanDownHighlight == null) {
        break missingId;
      }

      id = R.id.fan_up_highlight;
      ImageView fanUpHighlight = ViewBindings.findChildViewById(rootView, id);
      if (fanUpHighlight == null) {
        break missingId;
      }

      id = R.id.mode_buttons_layout;
      LinearLayout modeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeButtonsLayout == null) {
        break missingId;
      }

      id = R.id.power_highlight;
      ImageView powerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (powerHighlight == null) {
        break missingId;
      }

      // Uses R.id.progress_bar. A layout whose bar carries any other id fails this lookup, and
      // bind throws.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.swing_highlight;
      ImageView swingHighlight = ViewBindings.findChildViewById(rootView, id);
      if (swingHighlight == null) {
        break missingId;
      }

      id = R.id.temp_down_highlight;
      ImageView tempDownHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tempDownHighlight == null) {
        break missingId;
      }

      id = R.id.temp_up_highlight;
      ImageView tempUpHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tempUpHighlight == null) {
        break missingId;
      }

      // For an included layout only the include's root view is required here. The null check keeps
      // the nested bind from ever receiving null. The view stays a plain View because the template
      // binding, not this class, decides its type.
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after titleView was found. The title field holds the resulting
      // TitleTemplateBinding, not the view itself.
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // The view with id button is an included template, so the button field is a
      // ProceedButtonTemplateBinding rather than a Button.
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      // Reached only when every lookup succeeded. The cast of rootView to ScrollView happens here,
      // after all lookups, and the arguments follow the constructor's parameter order.
      return new ActivityTestAcSettingCommandsBinding((ScrollView) rootView, buttonsAndLinesLayout, controlFifthButton, controlFifthButtonLayout, controlFifthButtonText, controlFirstButton, controlFirstButtonLayout, controlFirstButtonText, controlFirstLine, controlFourthButton, controlFourthButtonLayout, controlFourthButtonText, controlPanel, controlPanelMainLayoutAcControlTextView, controlPanelMainLayoutFan, controlPanelMainLayoutFanDown, controlPanelMainLayoutFanDownLayout, controlPanelMainLayoutFanFrameLayout, controlPanelMainLayoutFanIcon, controlPanelMainLayoutFanLayout, controlPanelMainLayoutFanText, controlPanelMainLayoutFanUp, controlPanelMainLayoutPowerSwitch, controlPanelMainLayoutPowerSwitchLayout, controlPanelMainLayoutSwingButton, controlPanelMainLayoutTemperature, controlPanelMainLayoutTemperatureDown, controlPanelMainLayoutTemperatureDownLayout, controlPanelMainLayoutTemperatureIcon, controlPanelMainLayoutTemperatureLayout, controlPanelMainLayoutTemperatureUp, controlSecondButton, controlSecondButtonLayout, controlSecondButtonText, controlSecondLine, controlThirdButton, controlThirdButtonLayout, controlThirdButtonText, fanDownHighlight, fanUpHighlight, modeButtonsLayout, powerHighlight, progressBar, repeat, swingHighlight, tempDownHighlight, tempUpHighlight, title, titleBar, button);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the resource's full name in package:type/entry form; for
    // example, the name would end in id/control_panel if that view were absent. An id unknown to
    // the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
