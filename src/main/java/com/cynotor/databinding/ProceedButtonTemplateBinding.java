package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * View binding exposing a single proceed Button under a RelativeLayout root.
 */
public final class ProceedButtonTemplateBinding implements ViewBinding {

    private RelativeLayout rootView;

    public Button proceedButton;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
