/*
 * Routes clicks on the confirm screen's two buttons to ConfirmRemotePictureViewModel. The
 * constructor creates two OnClickListener callbacks, each holding this binding and a source id,
 * and the first full rebind attaches them to the buttons. A click comes back through
 * _internalCallbackOnClick, which switches on the source id and calls retakePicture or
 * uploadPicture on whatever view model is set at that moment. Setting the view model marks bit 0x1
 * and schedules a rebind, but executeBindings only acts on the full-rebind bit 0x2.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class FragmentConfirmRemotePictureBindingImpl extends FragmentConfirmRemotePictureBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only image_preview is mapped by id. The buttons and the root are found by their binding
        // tags and placed in slots 1, 2 and 0.
        sViewsWithIds.put(R.id.image_preview, 3);
    }
    /**
     * The root ConstraintLayout, which the base class does not expose. It is kept here so its
     * binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Carries source id 2, which dispatches to uploadPicture. mCallback44 carries id 1, which
     * dispatches to retakePicture.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public FragmentConfirmRemotePictureBindingImpl(@NonNull DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: root at 0, the two buttons at 1 and 2, and the preview at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentConfirmRemotePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnRetake.setTag(null);
        this.btnUse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so both listeners exist before any executeBindings tries
        // to attach them.
        mCallback45 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(@Nullable com.cynotor.acinstallation.viewmodel.ConfirmRemotePictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is outside the 0x2 test in executeBindings, so the rebind this schedules
            // attaches nothing. Clicks still see the new model because they read mViewModel when
            // they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Attaches the click listeners on a full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 0x2, so both listeners are attached.
        // After setViewModel they are 0x1, and 0x1 & 0x2 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRetake.setOnClickListener(mCallback44);
            this.btnUse.setOnClickListener(mCallback45);
        }
    }
    // sourceId 1: retake button, 2: use button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                com.cynotor.acinstallation.viewmodel.ConfirmRemotePictureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a click on the use button does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.uploadPicture();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.cynotor.acinstallation.viewmodel.ConfirmRemotePictureViewModel viewModel = mViewModel;



                // With no view model set, a click on the retake button does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.retakePicture();
                }
                break;
            }
        }
    }
    // bit 0x1: view model, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false.
        if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.acinstallation.viewmodel.ConfirmRemotePictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
