/*
 * Wraps a loading button made of a ConstraintLayout root, a text label and a progress bar. bind
 * finds the label and then the progress bar by id, throwing a NullPointerException with the
 * resource name of the first one missing; the public constructor lets callers build the wrapper
 * from views they already hold, skipping those checks.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynotor.R;

public final class LoadingButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final ProgressBar progressBar;

    public LoadingButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView buttonText,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingButtonBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the id whose lookup returned null, which is what the message
        // reports.
        missingId:
        {
            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new LoadingButtonBinding((ConstraintLayout) rootView, buttonText, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
