/*
 * View binding for the plug-in device screen. bind finds a text view and three included layouts
 * under a ScrollView root, binds each included layout through its own binding class, and exposes
 * the results as fields.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPluginDeviceBinding implements ViewBinding {
  private ScrollView rootView;

  public TextView pluginDeviceTextview;

  public TitleTemplateBinding title;

  public ImageTemplateSingleNomarginBinding image;

  public TitleBarTemplateBinding titleBar;

  private FragmentPluginDeviceBinding(@NonNull ScrollView rootView, @NonNull TextView pluginDeviceTextview, @NonNull TitleTemplateBinding title, @NonNull ImageTemplateSingleNomarginBinding image, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.pluginDeviceTextview = pluginDeviceTextview;
    this.title = title;
    this.image = image;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id in id before searching, so a missing view breaks out of the labeled
   * block with id still naming that view. Its resource name then goes into the
   * NullPointerException message. A root that is not a ScrollView fails the final cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentPluginDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plugin_device_textview;
      TextView pluginDeviceTextview = ViewBindings.findChildViewById(rootView, id);
      if (pluginDeviceTextview == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included layout is bound only after its root view was found, so
      // TitleTemplateBinding.bind never receives null from this method.
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.image;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      ImageTemplateSingleNomarginBinding image = ImageTemplateSingleNomarginBinding.bind(imageView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      return new FragmentPluginDeviceBinding((ScrollView) rootView, pluginDeviceTextview, title, image, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
