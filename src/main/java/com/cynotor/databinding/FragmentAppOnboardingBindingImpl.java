/*
 * Binds the onboarding fragment layout. It takes its views from the inflated tree by index,
 * attaches three click listeners that forward to the fragment, and passes the fragment reference
 * into the included logo binding. Setters and the logo's change callback set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears those bits under the lock and
 * applies only the parts they mark. Button clicks do nothing until a fragment has been supplied
 * through setView or setVariable.
 */
package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynotor.R;

public class FragmentAppOnboardingBindingImpl extends FragmentAppOnboardingBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The view at binding index 1 holds the logo_app_onboarding layout, and its binding is
        // stored at index 5 of the 10-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"logo_app_onboarding"},
            new int[] {5},
            new int[] {R.layout.logo_app_onboarding});
        // Views with an id but no binding expression: mapBindings stores each one at the index
        // paired with its id here (6 to 9), so these slots must match the casts in the
        // three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.viewPagerIndicator, 7);
        sViewsWithIds.put(R.id.login_container, 8);
        sViewsWithIds.put(R.id.login_label, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentAppOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an array of 10 views or bindings,
        // placed by the tables built above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentAppOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observed field is the included logo binding,
        // which onFieldChange reports as local field 0.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.cynotor.databinding.LogoAppOnboardingBinding) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (me.relex.circleindicator.CircleIndicator3) bindings[7]
            );
        // The binding tags were only needed to locate views during mapping, so they are cleared
        // here.
        this.createAccountButton.setTag(null);
        this.demoButton.setTag(null);
        this.loginButton.setTag(null);
        // Registers the logo as a child binding so it is tracked and rebound along with this one.
        setContainedBinding(this.logo);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.cynotor.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with the single full-rebind bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only 0x4 set, both 0x4 & 0x6 and 0x4 & 0x4 are non-zero, so the first pass
                // gives the logo the fragment and attaches all three listeners.
                mDirtyFlags = 0x4L;
        }
        logo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included logo also counts as pending here.
        if (logo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLogoChanged((com.cynotor.databinding.LogoAppOnboardingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLogoChanged(com.cynotor.databinding.LogoAppOnboardingBinding Logo, int fieldId) {
        // Field id 0 is the data binding catch-all id, so any change to the logo marks bit 0x1. No
        // branch tests 0x1 alone, but executeBindingsOn(logo) runs on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setView(@Nullable com.cynotor.login.ui.onboarding.AppOnBoardingFragment View) {
        // Sets bit 0x2. On the next pass 0x2 & 0x6 is non-zero, so the logo receives the fragment,
        // while 0x2 & 0x4 is zero, so the listeners are not attached again.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running meanwhile sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch of this pass uses the same fragment.
        com.cynotor.login.ui.onboarding.AppOnBoardingFragment view = mView;
        if ((dirtyFlags & 0x6L) != 0) {

            this.logo.setView(view);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.createAccountButton.setOnClickListener(mCallback8);
            this.demoButton.setOnClickListener(mCallback7);
            this.loginButton.setOnClickListener(mCallback9);
        }
        // Runs the logo's own pending bindings on every pass, whatever bits were set.
        executeBindingsOn(logo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mView is read at click time, so a click before setView, or after setView(null), does
        // nothing. There is no default case, so an unknown id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cynotor.login.ui.onboarding.AppOnBoardingFragment view = mView;
                if (view != null) {
                    view.onDemoClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cynotor.login.ui.onboarding.AppOnBoardingFragment view = mView;
                if (view != null) {
                    view.onCreateAccountClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.cynotor.login.ui.onboarding.AppOnBoardingFragment view = mView;
                if (view != null) {
                    view.onLoginClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logo
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the view variable id and leaves any other id unhandled.
        boolean variableSet = true;
        if (com.cynotor.BR.view == variableId) {
            setView((com.cynotor.login.ui.onboarding.AppOnBoardingFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
