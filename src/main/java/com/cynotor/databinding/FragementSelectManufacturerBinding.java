/*
 * Binds the manufacturer-selection screen: a LinearLayout root with a TextView, a search EditText,
 * a ListView and an included title bar. bind looks them up in the order empty, input_search, list,
 * title_bar and wraps the title bar in TitleBarTemplateBinding. It throws a NullPointerException
 * naming the first id not found.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragementSelectManufacturerBinding implements ViewBinding {
  private LinearLayout rootView;

  public TextView empty;

  public EditText inputSearch;

  public ListView list;

  /**
   * Holds the binding built for the title_bar include rather than the include's root view.
   */
  public TitleBarTemplateBinding titleBar;

  private FragementSelectManufacturerBinding(@NonNull LinearLayout rootView, @NonNull TextView empty, @NonNull EditText inputSearch, @NonNull ListView list, @NonNull TitleBarTemplateBinding titleBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.inputSearch = inputSearch;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementSelectManufacturerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the failing child. For
    // example, if list is missing, the message names R.id.list even though empty and input_search
    // were found.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is searched as a plain View because only its root is needed to build the
      // template binding.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      // Reached only after all four children are found. The root must be a LinearLayout.
      return new FragementSelectManufacturerBinding((LinearLayout) rootView, empty, inputSearch, list, titleBar);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
