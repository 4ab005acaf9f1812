/*
 * Binds a dialog template under a RelativeLayout root: a title, two text lines, three action
 * buttons plus a cancel button, a progress bar and a spacing view. bind requires all nine children
 * and looks them up in declaration order, so a layout missing several of them reports only the
 * first. Because every view must be present, a dialog that shows fewer buttons still has to
 * contain all of them in its layout; bind treats none as optional.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogTemplateBinding implements ViewBinding {
  private RelativeLayout rootView;

  public Button dialogButton1;

  public Button dialogButton2;

  public Button dialogButton3;

  public Button dialogCancelButton;

  public ProgressBar dialogProgress;

  public TextView dialogText1;

  public TextView dialogText2;

  public TextView dialogTitle;

  /**
   * Typed as plain View, so any view class under invisible_spacing satisfies bind.
   */
  public View invisibleSpacing;

  private DialogTemplateBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogButton1, @NonNull Button dialogButton2, @NonNull Button dialogButton3, @NonNull Button dialogCancelButton, @NonNull ProgressBar dialogProgress, @NonNull TextView dialogText1, @NonNull TextView dialogText2, @NonNull TextView dialogTitle, @NonNull View invisibleSpacing) {
    this.rootView = rootView;
    this.dialogButton1 = dialogButton1;
    this.dialogButton2 = dialogButton2;
    this.dialogButton3 = dialogButton3;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogProgress = dialogProgress;
    this.dialogText1 = dialogText1;
    this.dialogText2 = dialogText2;
    this.dialogTitle = dialogTitle;
    this.invisibleSpacing = invisibleSpacing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if dialog_button1 and dialog_button2 are found
    // but dialog_button3 is not, the block breaks with id equal to R.id.dialog_button3, and the
    // later buttons and texts are never searched.
    missingId: {
      id = R.id.dialog_button1;
      Button dialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_button2;
      Button dialogButton2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton2 == null) {
        break missingId;
      }

      id = R.id.dialog_button3;
      Button dialogButton3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton3 == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_button;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_progress;
      // Cast on assignment: a view under dialog_progress that is not a ProgressBar throws
      // ClassCastException.
      ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgress == null) {
        break missingId;
      }

      id = R.id.dialog_text1;
      TextView dialogText1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogText1 == null) {
        break missingId;
      }

      id = R.id.dialog_text2;
      TextView dialogText2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogText2 == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.invisible_spacing;
      View invisibleSpacing = ViewBindings.findChildViewById(rootView, id);
      if (invisibleSpacing == null) {
        break missingId;
      }

      // All nine lookups succeeded. A root that is not a RelativeLayout throws ClassCastException.
      return new DialogTemplateBinding((RelativeLayout) rootView, dialogButton1, dialogButton2, dialogButton3, dialogCancelButton, dialogProgress, dialogText1, dialogText2, dialogTitle, invisibleSpacing);
    }
    // Converts the first failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
