/*
 * Holds a proceed-button template's RelativeLayout root and its one Button. bind requires the
 * button and throws a NullPointerException naming its resource id if it is absent.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.RelativeLayout;

public final class ProceedButtonTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button proceedButton;

  private ProceedButtonTemplateBinding(@NonNull RelativeLayout rootView, @NonNull Button proceedButton) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProceedButtonTemplateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block still keeps the error path in one place: a break
    // leaves id set for the message.
    missingId: {
      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ProceedButtonTemplateBinding((RelativeLayout) rootView, proceedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
