package com.cynotor.databinding;

import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class AcCommandSetListItemBinding implements ViewBinding {
  
  /**
   * Root of one command-set list row. The five mode labels, the name, the temperature unit and the
   * radio button are all views inside it.
   */
  private RelativeLayout rootView;

  /**
   * Fifth A/C mode.
   */
  public TextView acCommandSetListFifthMode;

  /**
   * First A/C mode.
   */
  public TextView acCommandSetListFirstMode;

  /**
   * Fourth A/C mode.
   */
  public TextView acCommandSetListFourthMode;

  /**
   * A/C command-set name.
   */
  public TextView acCommandSetListName;

  /**
   * AC command-set check radio button.
   */
  public RadioButton acCommandSetListRadioButton;

  /**
   * Second A/C mode.
   */
  public TextView acCommandSetListSecondMode;

  /**
   * A/C temperature unit.
   */
  public TextView acCommandSetListTemperatureUnit;

  /**
   * Third A/C mode.
   */
  public TextView acCommandSetListThirdMode;
}
