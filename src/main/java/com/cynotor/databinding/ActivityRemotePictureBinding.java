/*
 * Declares the views and view setter of a data-binding class for a remote-picture screen: a
 * container ConstraintLayout, a fragment FrameLayout, a toolbar and a title text.
 * ActivityRemotePictureBindingImpl fills them and implements setView.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.ui.screen.SpecifyACRemoteActivity;

/**
 * Provides access to the views of a binding file.
 */
public abstract class ActivityRemotePictureBinding extends ViewDataBinding {
  
  /**
   * Remote Picture container.
   */
  public final ConstraintLayout clRemotePictureContainer;

  /**
   * Remote Picture fragment container.
   */
  public final FrameLayout flRemotePictureFragmentContainer;

  public final Toolbar toolbarRemotePicture;

  /**
   * Remote Picture screen title.
   */
  public final TextView tvRemotePictureScreenTitle;

  /**
   * The SpecifyACRemoteActivity bound as the layout's view variable; the subclass reads its
   * toolbar-visibility LiveData during binding.
   */
  protected SpecifyACRemoteActivity mView;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and stores the four
   * views given by the subclass.
   */
  public ActivityRemotePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRemotePictureContainer, FrameLayout flRemotePictureFragmentContainer,
      Toolbar toolbarRemotePicture, TextView tvRemotePictureScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRemotePictureContainer = clRemotePictureContainer;
    this.flRemotePictureFragmentContainer = flRemotePictureFragmentContainer;
    this.toolbarRemotePicture = toolbarRemotePicture;
    this.tvRemotePictureScreenTitle = tvRemotePictureScreenTitle;
  }

  public abstract void setView(SpecifyACRemoteActivity view);
}
