/*
 * Binds a RelativeLayout root to its title-bar include and its command-set ListView. bind looks up
 * each required child by id, wraps the title bar in TitleBarTemplateBinding, and returns a binding
 * only when both children are found. If a lookup fails, control leaves the labeled block early,
 * and the id tried last becomes the resource name in the exception message.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityTestConfrimedCommandSetListBinding implements ViewBinding {
  private RelativeLayout rootView;

  public TitleBarTemplateBinding titleBar;

  public ListView commandSetListView;

  private ActivityTestConfrimedCommandSetListBinding(@NonNull RelativeLayout rootView, @NonNull TitleBarTemplateBinding titleBar, @NonNull ListView commandSetListView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.commandSetListView = commandSetListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestConfrimedCommandSetListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, if command_set_list_view is absent, the message names that id even though title_bar
    // was found.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      id = R.id.command_set_list_view;
      ListView commandSetListView = ViewBindings.findChildViewById(rootView, id);
      if (commandSetListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTestConfrimedCommandSetListBinding((RelativeLayout) rootView, titleBar, commandSetListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
