/*
 * Declares typed handles for a screen's take-picture button, skip label, progress loader, icon,
 * title, description and scroll view, plus a slot for its view model. A subclass passes the views
 * to the constructor and implements setViewModel to push the model into them.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.viewmodel.RemotePictureInstructionsViewModel;

public abstract class FragmentRemotePictureInstructionsBinding extends ViewDataBinding {

  @NonNull
  public final Button btnTakePicture;

  @NonNull
  public final ImageView ivRemotePictureInstructionsIcon;

  @NonNull
  public final ContentLoadingProgressBar pbRequestLoader;

  @NonNull
  public final ScrollView svRemotePictureInstructionsContainer;

  @NonNull
  public final TextView tvRemotePictureInstructionsDescription;

  @NonNull
  public final TextView tvRemotePictureInstructionsTitle;

  @NonNull
  public final TextView tvSkip;

  /**
   * Protected so the subclass can store and read it; null until setViewModel stores a model.
   */
  protected RemotePictureInstructionsViewModel mViewModel;

  /**
   * Views arrive by position and three share the TextView type, so swapping two of them still
   * compiles but binds the wrong view. _localFieldCount tells the base class how many observable
   * fields the subclass will register.
   */
  public FragmentRemotePictureInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTakePicture, ImageView ivRemotePictureInstructionsIcon,
      ContentLoadingProgressBar pbRequestLoader, ScrollView svRemotePictureInstructionsContainer,
      TextView tvRemotePictureInstructionsDescription, TextView tvRemotePictureInstructionsTitle,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakePicture = btnTakePicture;
    this.ivRemotePictureInstructionsIcon = ivRemotePictureInstructionsIcon;
    this.pbRequestLoader = pbRequestLoader;
    this.svRemotePictureInstructionsContainer = svRemotePictureInstructionsContainer;
    this.tvRemotePictureInstructionsDescription = tvRemotePictureInstructionsDescription;
    this.tvRemotePictureInstructionsTitle = tvRemotePictureInstructionsTitle;
    this.tvSkip = tvSkip;
  }

  /**
   * Null is accepted; with no model the bound controls fall back to their enabled state on the
   * next pass.
   */
  public abstract void setViewModel(
      @Nullable RemotePictureInstructionsViewModel viewModel);
}
