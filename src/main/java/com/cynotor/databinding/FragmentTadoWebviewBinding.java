/*
 * Declares the views and view model variable of the web view fragment's layout: a progress bar and
 * a Compose placeholder view. A subclass supplies the bindings behind setViewModel.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.cynotor.webview.ui.viewmodel.TadoWebViewFragmentViewModel;

public abstract class FragmentTadoWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ComposeView webViewPlaceholder;
    /**
     * Null until setViewModel runs. Subclasses read it when rebinding.
     */
    protected TadoWebViewFragmentViewModel mViewModel;

    public FragmentTadoWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.compose.ui.platform.ComposeView webViewPlaceholder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.progressBar = progressBar;
                this.webViewPlaceholder = webViewPlaceholder;
    }

    public abstract void setViewModel(@Nullable TadoWebViewFragmentViewModel viewModel);
}
