/*
 * Declares the base binding for the picture-confirmation screen. It holds final references to the
 * retake and use buttons and the preview ImageView, plus a view model slot that a subclass fills
 * through setViewModel. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding before storing the views.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.viewmodel.ConfirmRemotePictureViewModel;

public abstract class FragmentConfirmRemotePictureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetake;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Protected for the subclass. It is null until setViewModel is called.
   */
  protected ConfirmRemotePictureViewModel mViewModel;

  public FragmentConfirmRemotePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRetake, Button btnUse, ImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetake = btnRetake;
    this.btnUse = btnUse;
    this.imagePreview = imagePreview;
  }

  public abstract void setViewModel(@Nullable ConfirmRemotePictureViewModel viewModel);
}
