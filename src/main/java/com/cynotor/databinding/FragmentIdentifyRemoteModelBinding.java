/*
 * Base binding for the remote-model identification layout. It holds the seven views the layout
 * exposes and the IdentifyRemoteViewModel, which the subclass assigns in setViewModel and reads in
 * its rebinds and click callbacks.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.viewmodel.IdentifyRemoteViewModel;

public abstract class FragmentIdentifyRemoteModelBinding extends ViewDataBinding {
  public final Button btnConfirmModel;

  public final EditText etRemoteModelInput;

  public final ImageView ivRemotePictureInstructionsIcon;

  public final ScrollView svIdentifyRemoteModelContainer;

  public final TextView tvCantFindModel;

  public final TextView tvIdentifyRemoteModelDescription;

  public final TextView tvIdentifyRemoteModelTitle;

  /**
   * Stays null until setViewModel runs, and the subclass checks for null before each use.
   */
  protected IdentifyRemoteViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData the subclass observes. The views arrive already
   * cast from its bindings array.
   */
  public FragmentIdentifyRemoteModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmModel, EditText etRemoteModelInput, ImageView ivRemotePictureInstructionsIcon,
      ScrollView svIdentifyRemoteModelContainer, TextView tvCantFindModel,
      TextView tvIdentifyRemoteModelDescription, TextView tvIdentifyRemoteModelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmModel = btnConfirmModel;
    this.etRemoteModelInput = etRemoteModelInput;
    this.ivRemotePictureInstructionsIcon = ivRemotePictureInstructionsIcon;
    this.svIdentifyRemoteModelContainer = svIdentifyRemoteModelContainer;
    this.tvCantFindModel = tvCantFindModel;
    this.tvIdentifyRemoteModelDescription = tvIdentifyRemoteModelDescription;
    this.tvIdentifyRemoteModelTitle = tvIdentifyRemoteModelTitle;
  }

  public abstract void setViewModel(IdentifyRemoteViewModel viewModel);
}
