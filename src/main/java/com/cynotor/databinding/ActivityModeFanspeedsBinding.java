/*
 * Binds a ScrollView screen with a RadioGroup, five radio buttons (1, 2, 3, auto, more), command
 * and remote-control images, an image frame, an options container, and title and title-bar
 * templates. bind looks up twelve IDs in alphabetical order of the field names and builds the two
 * template bindings from their found views. It throws a NullPointerException carrying the resource
 * name of the first missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityModeFanspeedsBinding implements ViewBinding {
  
  /**
   * The view given to bind, cast to ScrollView and returned by getRoot.
   */
  private ScrollView rootView;

  public ImageView commandImage;

  public RadioGroup fanspeedsRadioGroup;

  public FrameLayout imageLayout;

  public LinearLayout options;

  public RadioButton radioButton1;

  public RadioButton radioButton2;

  public RadioButton radioButton3;

  /**
   * AUTO fan speed.
   */
  public RadioButton radioButtonAuto;

  /**
   * MORE fan speed.
   */
  public RadioButton radioButtonMore;

  /**
   * Remote control picture.
   */
  public ImageView remoteControlImage;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * Private; bind calls it only after every lookup succeeds, so the twelve arguments besides the
   * root are non-null.
   */
  private ActivityModeFanspeedsBinding(@NonNull ScrollView rootView, @NonNull ImageView commandImage, @NonNull RadioGroup fanspeedsRadioGroup, @NonNull FrameLayout imageLayout, @NonNull LinearLayout options, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButtonAuto, @NonNull RadioButton radioButtonMore, @NonNull ImageView remoteControlImage, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.commandImage = commandImage;
    this.fanspeedsRadioGroup = fanspeedsRadioGroup;
    this.imageLayout = imageLayout;
    this.options = options;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButtonAuto = radioButtonAuto;
    this.radioButtonMore = radioButtonMore;
    this.remoteControlImage = remoteControlImage;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeFanspeedsBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when a break happens it still holds the failed ID.
    int id;
    // A failed lookup breaks to the error code after this block; only a complete pass reaches the
    // return. For example, with radio_button2 and radio_button_more both absent, the sixth lookup
    // breaks and only radio_button2 is named.
    missingId: {
      id = R.id.command_image;
      ImageView commandImage = ViewBindings.findChildViewById(rootView, id);
      if (commandImage == null) {
        break missingId;
      }

      id = R.id.fanspeeds_radio_group;
      // The generic lookup casts on assignment, so a view with this ID that is not a RadioGroup
      // throws ClassCastException rather than taking the missing-ID path.
      RadioGroup fanspeedsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedsRadioGroup == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.radio_button1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button_auto;
      RadioButton radioButtonAuto = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAuto == null) {
        break missingId;
      }

      id = R.id.radio_button_more;
      RadioButton radioButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMore == null) {
        break missingId;
      }

      id = R.id.remote_control_image;
      ImageView remoteControlImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlImage == null) {
        break missingId;
      }

      id = R.id.title;
      // title is an included layout, found as a plain View and then handed to
      // TitleTemplateBinding.bind.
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

      // The root cast throws ClassCastException if bind receives anything but a ScrollView.
      return new ActivityModeFanspeedsBinding((ScrollView) rootView, commandImage, fanspeedsRadioGroup, imageLayout, options, radioButton1, radioButton2, radioButton3, radioButtonAuto, radioButtonMore, remoteControlImage, title, titleBar);
    }
    // Turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
