/*
 * Binds a ScrollView screen with fan, swing and temperature checkboxes, a swing image, a
 * temperature layout, an options container, and title and title-bar templates. bind looks up eight
 * IDs in alphabetical order of the field names and wraps the two included templates. It throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityModeOptionsBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Fan checkbox.
   */
  public CheckBox fanCheckbox;

  /**
   * Declared LinearLayout; the lookup casts to it, so another view type with ID options throws
   * ClassCastException.
   */
  public LinearLayout options;

  /**
   * Swing checkbox.
   */
  public CheckBox swingCheckbox;

  /**
   * Swing picture.
   */
  public ImageView swingImage;

  /**
   * Temperature checkbox.
   */
  public CheckBox tempCheckbox;

  /**
   * Temperature layout.
   */
  public LinearLayout temperatureLayout;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private ActivityModeOptionsBinding(@NonNull ScrollView rootView, @NonNull CheckBox fanCheckbox, @NonNull LinearLayout options, @NonNull CheckBox swingCheckbox, @NonNull ImageView swingImage, @NonNull CheckBox tempCheckbox, @NonNull LinearLayout temperatureLayout, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.fanCheckbox = fanCheckbox;
    this.options = options;
    this.swingCheckbox = swingCheckbox;
    this.swingImage = swingImage;
    this.tempCheckbox = tempCheckbox;
    this.temperatureLayout = temperatureLayout;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeOptionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress for the error message.
    int id;
    // Break target for failed lookups. With temp_checkbox missing, the first four lookups succeed,
    // the fifth breaks, and temperature_layout, title and title_bar are never checked.
    missingId: {
      id = R.id.fan_checkbox;
      CheckBox fanCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fanCheckbox == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.swing_checkbox;
      CheckBox swingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (swingCheckbox == null) {
        break missingId;
      }

      id = R.id.swing_image;
      ImageView swingImage = ViewBindings.findChildViewById(rootView, id);
      if (swingImage == null) {
        break missingId;
      }

      id = R.id.temp_checkbox;
      CheckBox tempCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tempCheckbox == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title view is bound through its template, and only that binding is kept.
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // Reached once all eight lookups pass; a root that is not a ScrollView fails this cast.
      return new ActivityModeOptionsBinding((ScrollView) rootView, fanCheckbox, options, swingCheckbox, swingImage, tempCheckbox, temperatureLayout, title, titleBar);
    }
    // getResourceName gives the readable resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
