/*
 * Binds a LinearLayout screen with a title-bar template and a FrameLayout container. bind finds
 * the container, then the included title bar, which it wraps in its template binding. It throws a
 * NullPointerException naming the first missing ID.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Provides access to the views of a binding file.
 */
public final class ActivityConnectToDeviceBinding implements ViewBinding {
  
  private LinearLayout rootView;

  public FrameLayout container;

  /**
   * Title bar template.
   */
  public TitleBarTemplateBinding titleBar;

  private ActivityConnectToDeviceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectToDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is an included layout, found as a plain View and then bound so the field
      // holds its binding.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ActivityConnectToDeviceBinding((LinearLayout) rootView, container, titleBar);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
