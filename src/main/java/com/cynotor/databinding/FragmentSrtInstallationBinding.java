/*
 * Wraps an inflated layout whose root is itself an HvacLayout, exposing that one view both as the
 * root and as hvacLayout. bind only casts the given view, so both fields refer to the same object.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.cynotor.android.installation.installationv2.view.HvacLayout;

public final class FragmentSrtInstallationBinding implements ViewBinding {
    @NonNull
    private final HvacLayout rootView;

    @NonNull
    public final HvacLayout hvacLayout;

    public FragmentSrtInstallationBinding(@NonNull HvacLayout rootView, @NonNull HvacLayout hvacLayout) {
        this.rootView = rootView;
        this.hvacLayout = hvacLayout;
    }

    @Override
    @NonNull
    public HvacLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSrtInstallationBinding bind(@NonNull View rootView) {
        // A null root fails here with "rootView" as the message. A root of another type fails at
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        HvacLayout view = (HvacLayout) rootView;

        return new FragmentSrtInstallationBinding((HvacLayout) rootView, view);
    }
}
