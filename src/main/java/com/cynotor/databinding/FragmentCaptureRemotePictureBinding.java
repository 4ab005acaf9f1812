/*
 * Declares the base binding for the remote-picture capture screen. It holds final references to
 * the take-photo ImageButton, the ConstraintLayout container and the camera PreviewView, plus a
 * view model slot that subclasses set through setViewModel. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding before storing the views.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.viewmodel.CaptureRemotePictureViewModel;

public abstract class FragmentCaptureRemotePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnTakePhoto;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PreviewView previewView;

  /**
   * Protected for the subclass. It is null until setViewModel is called.
   */
  protected CaptureRemotePictureViewModel mViewModel;

  public FragmentCaptureRemotePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnTakePhoto, ConstraintLayout container,
      PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakePhoto = btnTakePhoto;
    this.container = container;
    this.previewView = previewView;
  }

  public abstract void setViewModel(@Nullable CaptureRemotePictureViewModel viewModel);
}
