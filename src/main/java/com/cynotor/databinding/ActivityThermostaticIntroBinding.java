/*
 * Binds the thermostatic intro screen: a ScrollView root holding a title include, a TextView, a
 * VideoView and a title-bar include. bind finds the four children in that order and wraps the two
 * includes in TitleTemplateBinding and TitleBarTemplateBinding. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

public final class ActivityThermostaticIntroBinding implements ViewBinding {
  private ScrollView rootView;

  public TitleTemplateBinding title;

  public TextView textview;

  public VideoView video;

  public TitleBarTemplateBinding titleBar;

  private ActivityThermostaticIntroBinding(@NonNull ScrollView rootView, @NonNull TitleTemplateBinding title, @NonNull TextView textview, @NonNull VideoView video, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.title = title;
    this.textview = textview;
    this.video = video;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermostaticIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports exactly the child that failed. For
    // example, a missing video reports R.id.video after title and textview were found.
    missingId: {
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title include is wrapped only after its root view is confirmed to exist.
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // Reached only when all four lookups succeed. A root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityThermostaticIntroBinding((ScrollView) rootView, title, textview, video, titleBar);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
