package com.cynotor.databinding;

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

/**
 * View references for an AC setting commands test screen whose root is a ScrollView. This class
 * has no constructor, so every field stays null until something assigns it.
 */
public final class ActivityTestAcSettingCommandsBinding implements ViewBinding {
  /**
   * The fields are public and not final, so any caller can replace a view reference at any time.
   */
  public LinearLayout buttonsAndLinesLayout;

  public FloatingActionButton controlFifthButton;

  public LinearLayout controlFifthButtonLayout;

  public TextView controlFifthButtonText;

  public FloatingActionButton controlFirstButton;

  public LinearLayout controlFirstButtonLayout;

  public TextView controlFirstButtonText;

  public View controlFirstLine;

  public FloatingActionButton controlFourthButton;

  public LinearLayout controlFourthButtonLayout;

  public TextView controlFourthButtonText;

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
   * title, titleBar and button are bindings of their own for sub-layouts, so their inner views are
   * reached through them rather than through fields here.
   */
  public TitleTemplateBinding title;

  public TitleBarTemplateBinding titleBar;

  public ProceedButtonTemplateBinding button;

  /**
   * This field is private, so within the shown code only this class can read the root ScrollView.
   */
  private ScrollView rootView;

}
