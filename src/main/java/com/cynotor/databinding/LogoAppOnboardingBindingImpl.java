/*
 * Binds the onboarding logo, a lone ImageView root, to a click callback built around this binding
 * with source id 1; _internalCallbackOnClick, this class's OnClickListener.Listener method, calls
 * observeServerUrl on the fragment given to setView. The constructor calls invalidateAll, whose
 * bit 0x2 makes the first executeBindings attach that callback. The fragment is read from mView
 * only when the callback runs, so setting it later needs no reattachment, and a null fragment
 * makes the callback do nothing.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.generated.callback.OnClickListener;
import com.cynotor.login.ui.onboarding.AppOnBoardingFragment;

public class LogoAppOnboardingBindingImpl extends LogoAppOnboardingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;

    public LogoAppOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root; there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LogoAppOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2, while setView sets 0x1, so the listener is attached on
        // the pass after construction and a pass triggered only by setView skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
            return false;
    }
    @Override
    public void setView(@Nullable AppOnBoardingFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AppOnBoardingFragment view = mView;
        boolean viewJavaLangObjectNull = false;

        // True only for a non-null fragment, so a callback before setView, or after setView(null),
        // does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.observeServerUrl();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view variable id is accepted; any other id returns false and nothing is stored,
        // and a value that is not an AppOnBoardingFragment throws ClassCastException in the cast.
        if (com.cynotor.BR.view == variableId) {
            setView((AppOnBoardingFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
