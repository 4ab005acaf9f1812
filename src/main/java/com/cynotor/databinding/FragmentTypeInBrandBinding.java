/*
 * Declares the view-holding half of the brand-entry screen binding: six final view references and
 * a protected view-model slot that a subclass fills and reacts to. The constructor only stores the
 * views it is handed. Finding those views in the inflated layout and wiring any listeners happen
 * in the subclass.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynotor.acinstallation.viewmodel.TypeInBrandFragmentViewModel;

public abstract class FragmentTypeInBrandBinding extends ViewDataBinding {
    public final Button btnDone;
    public final ConstraintLayout clTypeInBrandContainer;
    public final EditText etBrandInput;
    public final ImageView ivTypeInBrandImage;
    public final ScrollView svTypeInBrandContainer;
    public final TextView tvTypeInBrandTitle;
    /**
     * Holds the last model passed to setViewModel. It may be null, and subclasses read it both
     * when binding and when handling clicks.
     */
    protected TypeInBrandFragmentViewModel mViewModel;

    public FragmentTypeInBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDone, ConstraintLayout clTypeInBrandContainer, EditText etBrandInput, ImageView ivTypeInBrandImage, ScrollView svTypeInBrandContainer, TextView tvTypeInBrandTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.clTypeInBrandContainer = clTypeInBrandContainer;
        this.etBrandInput = etBrandInput;
        this.ivTypeInBrandImage = ivTypeInBrandImage;
        this.svTypeInBrandContainer = svTypeInBrandContainer;
        this.tvTypeInBrandTitle = tvTypeInBrandTitle;
    }

    public abstract void setViewModel(TypeInBrandFragmentViewModel viewModel);
}
