/*
 * Binds the capture screen's three views and keeps a view model reference, but binds no
 * expressions. mapBindings places the container at slot 0, the preview at 1 and the photo button
 * at 2, and the constructor casts them into the base fields. Setting the view model only stores
 * it: no flag is raised and no rebind is requested, so no view reads from it here. The dirty flags
 * only report whether the initial rebind has run.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class FragmentCaptureRemotePictureBindingImpl extends FragmentCaptureRemotePictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the second constructor: preview_view goes to
        // 1 and btn_take_photo to 2.
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.btn_take_photo, 2);
    }

    public FragmentCaptureRemotePictureBindingImpl(@NonNull DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length: the root container plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentCaptureRemotePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        // Clears the container's tag before setRootTag attaches this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in use, marking a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.cynotor.acinstallation.viewmodel.CaptureRemotePictureViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit, so hasPendingBindings is unaffected and
        // no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Nothing is bound here; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted. Other ids return false.
        boolean variableSet = true;
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.acinstallation.viewmodel.CaptureRemotePictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
