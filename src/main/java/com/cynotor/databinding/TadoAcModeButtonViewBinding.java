/*
 * Binds the two children of an AC mode button layout, a FloatingActionButton and its caption
 * TextView, under a LinearLayout root. bind looks up the button first, then the text. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TadoAcModeButtonViewBinding implements ViewBinding {
  private LinearLayout rootView;

  public FloatingActionButton tadoAcModeButton;

  public TextView tadoAcModeButtonText;

  private TadoAcModeButtonViewBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton tadoAcModeButton, @NonNull TextView tadoAcModeButtonText) {
    this.rootView = rootView;
    this.tadoAcModeButton = tadoAcModeButton;
    this.tadoAcModeButtonText = tadoAcModeButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TadoAcModeButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block early leaves id set to the lookup that failed, which the error message
    // then reports.
    missingId: {
      id = R.id.tado_ac_mode_button;
      FloatingActionButton tadoAcModeButton = ViewBindings.findChildViewById(rootView, id);
      if (tadoAcModeButton == null) {
        break missingId;
      }

      id = R.id.tado_ac_mode_button_text;
      TextView tadoAcModeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tadoAcModeButtonText == null) {
        break missingId;
      }

      // The cast means bind must be given a LinearLayout root.
      return new TadoAcModeButtonViewBinding((LinearLayout) rootView, tadoAcModeButton, tadoAcModeButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
