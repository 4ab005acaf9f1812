/*
 * Declares typed handles for a brand-selection screen: two buttons, a ConstraintLayout, an image,
 * a ScrollView and two texts, plus a SelectBrandEntryFragmentViewModel slot. A subclass passes the
 * views by position to the constructor and implements setViewModel to bind the model.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.viewmodel.SelectBrandEntryFragmentViewModel;

public abstract class FragmentSelectBrandBinding extends ViewDataBinding {

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSelectBrand;

  @NonNull
  public final ConstraintLayout clSelectBrandContainer;

  @NonNull
  public final ImageView ivSelectBrandImage;

  @NonNull
  public final ScrollView svSelectBrandContianer;

  @NonNull
  public final TextView tvCannotFindBrand;

  @NonNull
  public final TextView tvSelectBrandTitle;

  /**
   * Protected so the subclass can read it; null until setViewModel stores a model.
   */
  protected SelectBrandEntryFragmentViewModel mViewModel;

  /**
   * The two Buttons share a type, as do the two TextViews, so swapping either pair in the call
   * compiles yet binds the wrong view.
   */
  public FragmentSelectBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, Button btnSelectBrand, ConstraintLayout clSelectBrandContainer,
      ImageView ivSelectBrandImage, ScrollView svSelectBrandContianer, TextView tvCannotFindBrand,
      TextView tvSelectBrandTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnSelectBrand = btnSelectBrand;
    this.clSelectBrandContainer = clSelectBrandContainer;
    this.ivSelectBrandImage = ivSelectBrandImage;
    this.svSelectBrandContianer = svSelectBrandContianer;
    this.tvCannotFindBrand = tvCannotFindBrand;
    this.tvSelectBrandTitle = tvSelectBrandTitle;
  }

  public abstract void setViewModel(@Nullable SelectBrandEntryFragmentViewModel viewModel);
}
