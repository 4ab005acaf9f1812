/*
 * Binds a ScrollView screen holding a temperature EditText, a text view, two image views, an image
 * frame, and included proceed-button, title and title-bar templates. bind looks up eight IDs in
 * alphabetical order of the field names and turns the three included views into their template
 * bindings. It throws a NullPointerException with the resource name of the first ID that is
 * missing.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityChooseMaxMinTempModeBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Proceed button template.
   */
  public ProceedButtonTemplateBinding button;

  public ImageView commandImage;

  public FrameLayout imageLayout;

  /**
   * Minimum or maximum temperature input.
   */
  public EditText maxMinTempInput;

  /**
   * Remote control picture.
   */
  public ImageView remoteControlImage;

  public TextView textview;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ActivityChooseMaxMinTempModeBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull ImageView commandImage, @NonNull FrameLayout imageLayout, @NonNull EditText maxMinTempInput, @NonNull ImageView remoteControlImage, @NonNull TextView textview, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.commandImage = commandImage;
    this.imageLayout = imageLayout;
    this.maxMinTempInput = maxMinTempInput;
    this.remoteControlImage = remoteControlImage;
    this.textview = textview;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMaxMinTempModeBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup; when a lookup fails, the break leaves it holding that
    // lookup's ID.
    int id;
    // Break target for failed lookups. With max_min_temp_input missing, button, command_image and
    // image_layout are found first, the fourth lookup breaks, and the message names
    // max_min_temp_input.
    missingId: {
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // button is an included layout: found as a plain View, then bound by
      // ProceedButtonTemplateBinding so the field exposes the template's views.
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.command_image;
      ImageView commandImage = ViewBindings.findChildViewById(rootView, id);
      if (commandImage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.max_min_temp_input;
      // The generic lookup casts on assignment, so a view with this ID that is not an EditText
      // throws ClassCastException here.
      EditText maxMinTempInput = ViewBindings.findChildViewById(rootView, id);
      if (maxMinTempInput == null) {
        break missingId;
      }

      id = R.id.remote_control_image;
      ImageView remoteControlImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlImage == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // The root cast throws ClassCastException when bind is given something other than a
      // ScrollView.
      return new ActivityChooseMaxMinTempModeBinding((ScrollView) rootView, button, commandImage, imageLayout, maxMinTempInput, remoteControlImage, textview, title, titleBar);
    }
    // getResourceName yields the full resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
