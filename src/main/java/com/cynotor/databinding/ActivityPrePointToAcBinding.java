/*
 * Binds a ScrollView screen with proceed-button, image, title and title-bar templates and a
 * troubleshooting text view. bind checks the five IDs in turn and wraps the four included layouts
 * in their template bindings. It throws a NullPointerException with the resource name of the first
 * missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityPrePointToAcBinding implements ViewBinding {
  
  private ScrollView rootView;

  /**
   * Proceed button template.
   */
  public ProceedButtonTemplateBinding button;

  /**
   * Binding for the included image layout, created in bind from the found view.
   */
  public ImageTemplateSingleNomarginBinding image;

  /**
   * Title template.
   */
  public TitleTemplateBinding title;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  /**
   * The only plain widget here; the other four fields are template bindings.
   */
  public TextView troubleshooting;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private ActivityPrePointToAcBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull ImageTemplateSingleNomarginBinding image, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar, @NonNull TextView troubleshooting) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.title = title;
    this.titleBar = titleBar;
    this.troubleshooting = troubleshooting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrePointToAcBinding bind(@NonNull View rootView) {
    int id;
    // Order is button, image, title, title_bar, troubleshooting; the first null breaks out here
    // and later IDs are not checked.
    missingId: {
      id = R.id.button;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // The found View is passed to ProceedButtonTemplateBinding.bind, and its result is stored
      // instead of the raw view.
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.image;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      ImageTemplateSingleNomarginBinding image = ImageTemplateSingleNomarginBinding.bind(imageView);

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

      // A non-ScrollView root throws ClassCastException on this cast.
      return new ActivityPrePointToAcBinding((ScrollView) rootView, button, image, title, titleBar, troubleshooting);
    }
    // Only reached via a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
