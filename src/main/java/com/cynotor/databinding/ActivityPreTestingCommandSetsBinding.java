/*
 * Binds a ScrollView screen with a proceed-button template, two LinearLayouts, yes and no image
 * views, and title and title-bar templates. bind looks up seven IDs in alphabetical order of the
 * field names and wraps the three included templates. It throws a NullPointerException naming the
 * first missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityPreTestingCommandSetsBinding implements ViewBinding {
  
  /**
   * The view passed to bind, cast to ScrollView; getRoot returns it.
   */
  private ScrollView rootView;

  /**
   * Proceed button template.
   */
  public ProceedButtonTemplateBinding button;

  public LinearLayout commandSetButtons;

  public LinearLayout imageInstructions;

  public ImageView imageViewNo;

  public ImageView imageViewYes;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * Private; bind passes it only found, non-null views.
   */
  private ActivityPreTestingCommandSetsBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull LinearLayout commandSetButtons, @NonNull LinearLayout imageInstructions, @NonNull ImageView imageViewNo, @NonNull ImageView imageViewYes, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.commandSetButtons = commandSetButtons;
    this.imageInstructions = imageInstructions;
    this.imageViewNo = imageViewNo;
    this.imageViewYes = imageViewYes;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreTestingCommandSetsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the missing view.
    int id;
    // Failed lookups break out of this block. If both image_view_no and image_view_yes are
    // missing, the fourth lookup breaks and only image_view_no is reported.
    missingId: {
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // button is an included layout, bound through its template so the field exposes the
      // template's views.
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.command_set_buttons;
      LinearLayout commandSetButtons = ViewBindings.findChildViewById(rootView, id);
      if (commandSetButtons == null) {
        break missingId;
      }

      id = R.id.image_instructions;
      LinearLayout imageInstructions = ViewBindings.findChildViewById(rootView, id);
      if (imageInstructions == null) {
        break missingId;
      }

      id = R.id.image_view_no;
      ImageView imageViewNo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNo == null) {
        break missingId;
      }

      id = R.id.image_view_yes;
      ImageView imageViewYes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYes == null) {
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

      // Reached after all seven lookups succeed; the root cast throws ClassCastException for a
      // non-ScrollView.
      return new ActivityPreTestingCommandSetsBinding((ScrollView) rootView, button, commandSetButtons, imageInstructions, imageViewNo, imageViewYes, title, titleBar);
    }
    // getResourceName turns the int ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
