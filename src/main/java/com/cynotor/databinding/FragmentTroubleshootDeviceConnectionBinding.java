/*
 * Binds the device connection troubleshooting screen to typed fields: three text views and four
 * included templates for the button, image, title and title bar. bind looks up the seven children
 * in order, binding each include through its own template binding, and throws an exception naming
 * the first id it cannot find.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTroubleshootDeviceConnectionBinding implements ViewBinding {

    private ScrollView rootView;

    public TextView additionalText;
    public ProceedButtonTemplateBinding button;
    /**
     * An included template binding, not an ImageView; the included views are reached through its
     * own fields.
     */
    public ImageTemplateBinding image;
    public TextView textview;
    public TitleTemplateBinding title;
    public TitleBarTemplateBinding titleBar;
    public TextView troubleshooting;

  private FragmentTroubleshootDeviceConnectionBinding(@NonNull ScrollView rootView, @NonNull TextView additionalText, @NonNull ProceedButtonTemplateBinding button, @NonNull ImageTemplateBinding image, @NonNull TextView textview, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar, @NonNull TextView troubleshooting) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.button = button;
    this.image = image;
    this.textview = textview;
    this.title = title;
    this.titleBar = titleBar;
    this.troubleshooting = troubleshooting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ScrollView root of this layout for the cast in the final step to succeed.
   */
  @NonNull
  public static FragmentTroubleshootDeviceConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id set to that lookup, which the code after the block
    // reports.
    missingId: {
      id = R.id.additional_text;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.image;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // Bound only after its root view is found, so ImageTemplateBinding.bind never receives null
      // from here.
      ImageTemplateBinding image = ImageTemplateBinding.bind(imageView);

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

      id = R.id.troubleshooting;
      TextView troubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (troubleshooting == null) {
        break missingId;
      }

      return new FragmentTroubleshootDeviceConnectionBinding((ScrollView) rootView, additionalText, button, image, textview, title, titleBar, troubleshooting);
    }
    // Only reached after a break; a full match returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
