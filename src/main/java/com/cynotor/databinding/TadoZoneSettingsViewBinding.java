/*
 * Collects references to the parts of a zone settings panel under a LinearLayout root. These are a
 * frost image and frost protection layout, main controls, an AC mode button layout, a fan speed
 * picker, a power switch, a swing button, a temperature picker and three line views. The class
 * declares fields only, with no constructor or bind method.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.views.TadoAcModeButtonLayout;
import com.cynotor.android.views.TadoFanSpeedPickerView;
import com.cynotor.android.views.TadoPowerSwitchView;
import com.cynotor.android.views.TadoSwingButton;
import com.cynotor.android.views.TadoTemperaturePickerView;

public final class TadoZoneSettingsViewBinding implements ViewBinding {
  private LinearLayout rootView;

  public ImageView controlPanelMainLayoutFrostImage;

  public LinearLayout tadoZoneSettingsLayout;

  public TadoAcModeButtonLayout zoneSettingsViewAcModeButtonsLayout;

  public TadoFanSpeedPickerView zoneSettingsViewFanView;

  public View zoneSettingsViewFirstLine;

  public RelativeLayout zoneSettingsViewFrostProtectionLayout;

  public LinearLayout zoneSettingsViewMainControls;

  public TadoPowerSwitchView zoneSettingsViewPowerSwitch;

  public View zoneSettingsViewSecondLine;

  public TadoSwingButton zoneSettingsViewSwingButton;

  public TadoTemperaturePickerView zoneSettingsViewTemperaturePickerView;

  public View zoneSettingsViewThirdLine;
}
