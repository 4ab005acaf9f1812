/*
 * Holds a title template's RelativeLayout root and its title TextView. bind fails with a
 * NullPointerException naming the id when the title view is absent.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleTemplateTextview;

  private TitleTemplateBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTemplateTextview) {
    this.rootView = rootView;
    this.titleTemplateTextview = titleTemplateTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed lookup's id, which getResourceName turns into a
    // readable resource name for the message.
    missingId: {
      id = R.id.title_template_textview;
      TextView titleTemplateTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplateTextview == null) {
        break missingId;
      }

      // Requires the given root to be a RelativeLayout; any other type fails the cast.
      return new TitleTemplateBinding((RelativeLayout) rootView, titleTemplateTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
