/*
 * Declares the fields and view-model setter of a data-binding class for an IR recognition screen.
 * Its fields are a title text, a description, an illustration, a status text, a progress bar, a
 * proceed button, a root ConstraintLayout and a title-bar template.
 * ActivityInstallationIrRecognitionBindingImpl supplies the views and implements setViewModel.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynotor.android.installation.ir_matching.IrRecognitionViewModel;

/**
 * Provides access to the views of a binding file.
 */
public abstract class ActivityInstallationIrRecognitionBinding extends ViewDataBinding {
  
  public final TextView description;

  public final ImageView illustration;

  public final Button proceedButton;

  public final ProgressBar progress;

  public final ConstraintLayout root;

  public final TextView statusText;

  public final TitleBarTemplateBinding titleBar;

  public final TextView titleTextview;

  /**
   * The view model read during binding; protected so the subclass can read and replace it.
   */
  protected IrRecognitionViewModel mViewModel;

  /**
   * Passes the binding component, root and count of observed fields to ViewDataBinding and stores
   * the views handed over by the subclass.
   */
  public ActivityInstallationIrRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView illustration, Button proceedButton,
      ProgressBar progress, ConstraintLayout root, TextView statusText, TitleBarTemplateBinding titleBar,
      TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.illustration = illustration;
    this.proceedButton = proceedButton;
    this.progress = progress;
    this.root = root;
    this.statusText = statusText;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
  }

  /**
   * The implementation stores the view model, marks it dirty and requests a rebind so the views
   * reflect it.
   */
  public abstract void setViewModel(IrRecognitionViewModel viewModel);
}
