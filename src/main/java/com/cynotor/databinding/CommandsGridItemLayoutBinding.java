/*
 * Binds one grid item layout: a LinearLayout root containing a single required TextView, which
 * bind looks up by id. A missing text view ends in a NullPointerException carrying its resource
 * name.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CommandsGridItemLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  public TextView commandsGridItemText;

  private CommandsGridItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView commandsGridItemText) {
    this.rootView = rootView;
    this.commandsGridItemText = commandsGridItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandsGridItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break path can only ever report commands_grid_item_text.
    missingId: {
      id = R.id.commands_grid_item_text;
      TextView commandsGridItemText = ViewBindings.findChildViewById(rootView, id);
      if (commandsGridItemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CommandsGridItemLayoutBinding((LinearLayout) rootView, commandsGridItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
