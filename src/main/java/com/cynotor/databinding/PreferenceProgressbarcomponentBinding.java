/*
 * Wraps a RelativeLayout root and its ProgressBarComponent child. bind finds the child by its id
 * and throws a NullPointerException naming that id when the child is absent.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.views.progressbar.ProgressBarComponent;

public final class PreferenceProgressbarcomponentBinding implements ViewBinding {
  private RelativeLayout rootView;

  public ProgressBarComponent progressBar;

  private PreferenceProgressbarcomponentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBarComponent progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceProgressbarcomponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBarComponent progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type throws ClassCastException.
      return new PreferenceProgressbarcomponentBinding((RelativeLayout) rootView, progressBar);
    }
    // Reached only when the progress bar lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
