/*
 * Binds a ScrollView screen with five mode checkboxes (auto, cool, dry, fan, heat), two image
 * views, an image frame, an options container, and included title and title-bar templates. bind
 * looks up every child by ID in alphabetical order of the field names. It builds the two template
 * bindings from their found views and only then calls the private constructor. Any missing ID ends
 * in a NullPointerException carrying that ID's resource name.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityAvailableModesBinding implements ViewBinding {
  
  /**
   * The view passed to bind, cast to ScrollView and returned by getRoot.
   */
  private ScrollView rootView;

  /**
   * Auto mode checkbox.
   */
  public CheckBox autoCheckbox;

  public ImageView commandImage;

  /**
   * Cool mode checkbox.
   */
  public CheckBox coolCheckbox;

  /**
   * Dry mode checkbox.
   */
  public CheckBox dryCheckbox;

  /**
   * Fan mode checkbox.
   */
  public CheckBox fanCheckbox;

  /**
   * Heat mode checkbox.
   */
  public CheckBox heatCheckbox;

  public FrameLayout imageLayout;

  public LinearLayout options;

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
   * Private and unchecked: it relies on bind to pass eleven found views or template bindings
   * besides the root.
   */
  private ActivityAvailableModesBinding(@NonNull ScrollView rootView, @NonNull CheckBox autoCheckbox, @NonNull ImageView commandImage, @NonNull CheckBox coolCheckbox, @NonNull CheckBox dryCheckbox, @NonNull CheckBox fanCheckbox, @NonNull CheckBox heatCheckbox, @NonNull FrameLayout imageLayout, @NonNull LinearLayout options, @NonNull ImageView remoteControlImage, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.autoCheckbox = autoCheckbox;
    this.commandImage = commandImage;
    this.coolCheckbox = coolCheckbox;
    this.dryCheckbox = dryCheckbox;
    this.fanCheckbox = fanCheckbox;
    this.heatCheckbox = heatCheckbox;
    this.imageLayout = imageLayout;
    this.options = options;
    this.remoteControlImage = remoteControlImage;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view passed to bind; the ScrollView return type narrows the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityAvailableModesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path below always reports the ID that came back null.
    int id;
    // A labeled block used as a guard: every break jumps past the return to the error code, so the
    // throw is reachable only after a failed lookup. If auto_checkbox is present but cool_checkbox
    // is missing, the break happens on the third lookup. The message then names cool_checkbox even
    // if heat_checkbox is missing too.
    missingId: {
      id = R.id.auto_checkbox;
      CheckBox autoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckbox == null) {
        break missingId;
      }

      id = R.id.command_image;
      ImageView commandImage = ViewBindings.findChildViewById(rootView, id);
      if (commandImage == null) {
        break missingId;
      }

      id = R.id.cool_checkbox;
      CheckBox coolCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (coolCheckbox == null) {
        break missingId;
      }

      id = R.id.dry_checkbox;
      CheckBox dryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dryCheckbox == null) {
        break missingId;
      }

      id = R.id.fan_checkbox;
      CheckBox fanCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fanCheckbox == null) {
        break missingId;
      }

      id = R.id.heat_checkbox;
      CheckBox heatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (heatCheckbox == null) {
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

      id = R.id.remote_control_image;
      ImageView remoteControlImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlImage == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is an included layout, so it is first found as a plain View and then wrapped by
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

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException
      // for a non-ScrollView root.
      return new ActivityAvailableModesBinding((ScrollView) rootView, autoCheckbox, commandImage, coolCheckbox, dryCheckbox, fanCheckbox, heatCheckbox, imageLayout, options, remoteControlImage, title, titleBar);
    }
    // getResourceName converts the int ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
