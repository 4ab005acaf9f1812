/*
 * Holds direct references to the views of the command-set testing screen, which is rooted in a
 * ScrollView, so callers reach them without repeated lookups. bind resolves thirteen required
 * children in a fixed order. Three of them, button, title and title_bar, are included layouts and
 * are wrapped in ProceedButtonTemplateBinding, TitleTemplateBinding and TitleBarTemplateBinding.
 * The first missing child stops the search and becomes a NullPointerException carrying that
 * child's resource name. The private constructor runs only after every child has been found.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityTestingCommandSetsBinding implements ViewBinding {
  private ScrollView rootView;

  /**
   * Holds the binding built for the view under R.id.button, not that view itself.
   */
  public ProceedButtonTemplateBinding button;

  public LinearLayout commandSetButtons;

  public ImageView imageViewNo;

  public ImageView imageViewYes;

  public TitleTemplateBinding title;

  public TextView commandSetFindingCandidates;

  public ImageView animation;

  public ProgressBar progressBar;

  public TitleBarTemplateBinding titleBar;

  public TextView textview;

  public TextView troubleshooting;

  public ImageView commandSetFindingCandidatesImg;

  public TableLayout commandSetTable;

  /**
   * Private, so instances come only from bind, after each of the thirteen children has passed its
   * null check.
   */
  private ActivityTestingCommandSetsBinding(@NonNull ScrollView rootView, @NonNull ProceedButtonTemplateBinding button, @NonNull LinearLayout commandSetButtons, @NonNull ImageView imageViewNo, @NonNull ImageView imageViewYes, @NonNull TitleTemplateBinding title, @NonNull TextView commandSetFindingCandidates, @NonNull ImageView animation, @NonNull ProgressBar progressBar, @NonNull TitleBarTemplateBinding titleBar, @NonNull TextView textview, @NonNull TextView troubleshooting, @NonNull ImageView commandSetFindingCandidatesImg, @NonNull TableLayout commandSetTable) {
    this.rootView = rootView;
    this.button = button;
    this.commandSetButtons = commandSetButtons;
    this.imageViewNo = imageViewNo;
    this.imageViewYes = imageViewYes;
    this.title = title;
    this.commandSetFindingCandidates = commandSetFindingCandidates;
    this.animation = animation;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.textview = textview;
    this.troubleshooting = troubleshooting;
    this.commandSetFindingCandidatesImg = commandSetFindingCandidatesImg;
    this.commandSetTable = commandSetTable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestingCommandSetsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching, so breaking out of this
    // block leaves id pointing at the first child that was not found.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's descendants for the id. A null result means the
      // inflated layout lacks that view.
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // The include's binding is built only after the null check, so the template's bind never
      // receives a null view.
      ProceedButtonTemplateBinding button = ProceedButtonTemplateBinding.bind(buttonView);

      id = R.id.command_set_buttons;
      LinearLayout commandSetButtons = ViewBindings.findChildViewById(rootView, id);
      if (commandSetButtons == null) {
        break missingId;
      }

      id = R.id.image_view_no;
      ImageView imageViewNo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNo == null) {
        break missingId;
      }

      id = R.id.image_view_yes;
      ImageView imageViewYes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYes == null) {
        break missingId;
      }

      // Same include pattern as button: find the include's root as a plain View, then wrap it.
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.command_set_finding_candidates;
      TextView commandSetFindingCandidates = ViewBindings.findChildViewById(rootView, id);
      if (commandSetFindingCandidates == null) {
        break missingId;
      }

      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.troubleshooting;
      TextView troubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (troubleshooting == null) {
        break missingId;
      }

      id = R.id.command_set_finding_candidates_img;
      // Assigning to a typed variable casts the result, so a view of another class under this id
      // throws ClassCastException here rather than returning null.
      ImageView commandSetFindingCandidatesImg = ViewBindings.findChildViewById(rootView, id);
      if (commandSetFindingCandidatesImg == null) {
        break missingId;
      }

      id = R.id.command_set_table;
      TableLayout commandSetTable = ViewBindings.findChildViewById(rootView, id);
      if (commandSetTable == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must be a ScrollView, or the cast
      // throws.
      return new ActivityTestingCommandSetsBinding((ScrollView) rootView, button, commandSetButtons, imageViewNo, imageViewYes, title, commandSetFindingCandidates, animation, progressBar, titleBar, textview, troubleshooting, commandSetFindingCandidatesImg, commandSetTable);
    }
    // Turns the numeric id of the missing view into its resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
