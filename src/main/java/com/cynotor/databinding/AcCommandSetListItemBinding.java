/*
 * Binds a list-row layout rooted in a RelativeLayout that holds a radio button, a name label, a
 * temperature-unit label and five mode labels. The static bind finds each child by ID and hands
 * all eight to the private constructor. It throws a NullPointerException naming the first ID it
 * cannot find, so an instance exists only when every child was found.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class AcCommandSetListItemBinding implements ViewBinding {
  
  /**
   * The same view object passed to bind, stored after a cast to RelativeLayout and exposed only
   * through getRoot.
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

  /**
   * Private, so bind is the only way to build an instance; it stores the references and checks
   * nothing itself.
   */
  private AcCommandSetListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView acCommandSetListFifthMode, @NonNull TextView acCommandSetListFirstMode, @NonNull TextView acCommandSetListFourthMode, @NonNull TextView acCommandSetListName, @NonNull RadioButton acCommandSetListRadioButton, @NonNull TextView acCommandSetListSecondMode, @NonNull TextView acCommandSetListTemperatureUnit, @NonNull TextView acCommandSetListThirdMode) {
    this.rootView = rootView;
    this.acCommandSetListFifthMode = acCommandSetListFifthMode;
    this.acCommandSetListFirstMode = acCommandSetListFirstMode;
    this.acCommandSetListFourthMode = acCommandSetListFourthMode;
    this.acCommandSetListName = acCommandSetListName;
    this.acCommandSetListRadioButton = acCommandSetListRadioButton;
    this.acCommandSetListSecondMode = acCommandSetListSecondMode;
    this.acCommandSetListTemperatureUnit = acCommandSetListTemperatureUnit;
    this.acCommandSetListThirdMode = acCommandSetListThirdMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCommandSetListItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the ID that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; success
    // leaves only through the return at its end. Lookups follow the alphabetical order of the
    // field names. With first_mode and third_mode both absent, fifth_mode is found, first_mode
    // fails, and the message names first_mode.
    missingId: {
      id = R.id.ac_command_set_list_fifth_mode;
      TextView acCommandSetListFifthMode = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListFifthMode == null) {
        break missingId;
      }

      id = R.id.ac_command_set_list_first_mode;
      TextView acCommandSetListFirstMode = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListFirstMode == null) {
        break missingId;
      }

      id = R.id.ac_command_set_list_fourth_mode;
      TextView acCommandSetListFourthMode = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListFourthMode == null) {
        break missingId;
      }

      id = R.id.ac_command_set_list_name;
      TextView acCommandSetListName = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListName == null) {
        break missingId;
      }

      id = R.id.ac_command_set_list_radio_button;
      // findChildViewById is generic, so this assignment casts the result: a view with this ID
      // that is not a RadioButton throws ClassCastException instead of reaching the missing-ID
      // path.
      RadioButton acCommandSetListRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListRadioButton == null) {
        break missingId;
      }

      id = R.id.ac_command_set_list_second_mode;
      TextView acCommandSetListSecondMode = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListSecondMode == null) {
        break missingId;
      }

      id = R.id.ac_command_set_list_temperature_unit;
      TextView acCommandSetListTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.ac_command_set_list_third_mode;
      TextView acCommandSetListThirdMode = ViewBindings.findChildViewById(rootView, id);
      if (acCommandSetListThirdMode == null) {
        break missingId;
      }

      // The root cast runs only after all eight children were found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new AcCommandSetListItemBinding((RelativeLayout) rootView, acCommandSetListFifthMode, acCommandSetListFirstMode, acCommandSetListFourthMode, acCommandSetListName, acCommandSetListRadioButton, acCommandSetListSecondMode, acCommandSetListTemperatureUnit, acCommandSetListThirdMode);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
