/*
 * Declares the base of the brand-list screen's data binding. It holds final references to the
 * container, the filter EditText, the loading bar and the RecyclerView, plus a view model slot
 * that subclasses fill through setViewModel. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding before storing the four views.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotor.acinstallation.viewmodel.ACBrandListFragmentViewModel;

public abstract class FragmentBrandsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBrandsListContainer;

  @NonNull
  public final EditText etFilterBrand;

  @NonNull
  public final ContentLoadingProgressBar pbRequestLoader;

  @NonNull
  public final RecyclerView rvBrands;

  /**
   * Protected so the subclass can read it in its bindings and listeners. It is null until
   * setViewModel is called.
   */
  protected ACBrandListFragmentViewModel mViewModel;

  /**
   * _localFieldCount sizes the observed-field slots in ViewDataBinding. The Impl passes 2, one for
   * the filter text and one for the loading state.
   */
  public FragmentBrandsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBrandsListContainer, EditText etFilterBrand,
      ContentLoadingProgressBar pbRequestLoader, RecyclerView rvBrands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBrandsListContainer = clBrandsListContainer;
    this.etFilterBrand = etFilterBrand;
    this.pbRequestLoader = pbRequestLoader;
    this.rvBrands = rvBrands;
  }

  public abstract void setViewModel(@Nullable ACBrandListFragmentViewModel viewModel);
}
