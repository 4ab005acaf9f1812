/*
 * Shows or hides the remote-picture toolbar from a Boolean LiveData on the bound activity. setView
 * and the LiveData callback set dirty bits and request a rebind. executeBindings reads the
 * LiveData, keeps it registered for changes, and passes its value to the visibility adapter.
 */
package com.cynotor.databinding;

import android.view.View;

import com.cynotor.R;

public class ActivityRemotePictureBindingImpl extends ActivityRemotePictureBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views are found by ID into slots 2 and 3; slots 0 and 1, the root container and the
        // toolbar, are unpacked by index in the constructor.
        sViewsWithIds.put(R.id.tv_remote_picture_screen_title, 2);
        sViewsWithIds.put(R.id.fl_remote_picture_fragment_container, 3);
    }

    public ActivityRemotePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the root view for the next constructor to
        // unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityRemotePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData slot, id 0, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the two views in slots 0 and 1 get their tags cleared; the two found by ID are left
        // as they are.
        this.clRemotePictureContainer.setTag(null);
        this.toolbarRemotePicture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is within the mask 0x7 used by executeBindings, so a full invalidation
                // re-reads the LiveData and reapplies visibility.
                mDirtyFlags = 0x4L;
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
    public void setView(com.cynotor.acinstallation.ui.screen.SpecifyACRemoteActivity View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x2 also falls in mask 0x7, so a new view makes executeBindings read its
            // LiveData and register it in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewToolbarFlag, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true; any other id changes nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means changes during binding set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewToolbarFlag = null;
        com.cynotor.acinstallation.ui.screen.SpecifyACRemoteActivity view = mView;
        java.lang.Boolean viewToolbarFlagGetValue = null;

        // Every flag (0x1, 0x2, 0x4) is inside mask 0x7, so any dirty bit makes this block run,
        // even with a null view.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (view != null) {
                        // read view.toolbarFlag
                        viewToolbarFlag = view.getActionBarVisibleLiveData();
                    }
                    updateLiveDataRegistration(0, viewToolbarFlag);


                    if (viewToolbarFlag != null) {
                        // read view.toolbarFlag.getValue()
                        viewToolbarFlagGetValue = viewToolbarFlag.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The boxed value goes in as is, so it is null when the view, its LiveData or the
            // LiveData's value is absent.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.toolbarRemotePicture, viewToolbarFlagGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.toolbarFlag
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view variable id is accepted; any other id returns false and stores nothing.
        if (com.cynotor.BR.view == variableId) {
            setView((com.cynotor.acinstallation.ui.screen.SpecifyACRemoteActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
