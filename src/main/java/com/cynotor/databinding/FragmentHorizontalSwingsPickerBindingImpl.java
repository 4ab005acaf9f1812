/*
 * Binds the horizontal swing picker layout. Eight option buttons are shown or hidden by eight
 * Boolean LiveData on HorizontalSwingsPickerViewModel. A click on a button calls
 * selectHorizontalSwing on the fragment with the matching HorizontalSwingEnum. The setters and the
 * LiveData change handlers set bits in the shared mDirtyFlags mask under the object lock;
 * executeBindings then takes and clears those bits and re-applies only the parts they cover. Bits
 * 0x1 to 0x80 stand for the eight LiveData, 0x100 for the fragment, 0x200 for the view model, and
 * 0x400 for a full refresh that also attaches the click listeners.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cynotor.R;

public class FragmentHorizontalSwingsPickerBindingImpl extends FragmentHorizontalSwingsPickerBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots 10 to 27 in the
     * bindings array, so mapBindings can find them by id. Slots 0 to 9 are found through the
     * binding tags the layout gives them, and the constructor clears those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontal_swing_label, 10);
        sViewsWithIds.put(R.id.auto_icon, 11);
        sViewsWithIds.put(R.id.auto_label, 12);
        sViewsWithIds.put(R.id.left_icon, 13);
        sViewsWithIds.put(R.id.left_label, 14);
        sViewsWithIds.put(R.id.mid_left_icon, 15);
        sViewsWithIds.put(R.id.mid_left_label, 16);
        sViewsWithIds.put(R.id.mid_icon, 17);
        sViewsWithIds.put(R.id.mid_label, 18);
        sViewsWithIds.put(R.id.mid_right_icon, 19);
        sViewsWithIds.put(R.id.mid_right_label, 20);
        sViewsWithIds.put(R.id.right_icon, 21);
        sViewsWithIds.put(R.id.right_label, 22);
        sViewsWithIds.put(R.id.on_icon, 23);
        sViewsWithIds.put(R.id.on_label, 24);
        sViewsWithIds.put(R.id.off_icon, 25);
        sViewsWithIds.put(R.id.off_label, 26);
        sViewsWithIds.put(R.id.manual_control_area, 27);
    }
    // click listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Entry point for an inflated root: mapBindings walks the view tree and fills a 28-slot array,
     * one slot per view this binding references. The other constructor then casts those slots into
     * the base class fields.
     */
    public FragmentHorizontalSwingsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of observed local fields, one for each LiveData
     * registered in executeBindings under ids 0 to 7. The array slots are cast in the parameter
     * order of the base class constructor, so the slot numbers, not the argument position, tie
     * each field to its view.
     */
    public FragmentHorizontalSwingsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout's locating tags on the ten tagged views, slots 0 to 9, once they have
        // been mapped. setRootTag then ties this binding to the root view so it can be looked up
        // from that view.
        this.autoButton.setTag(null);
        this.currentSettingsArea.setTag(null);
        this.leftButton.setTag(null);
        this.midButton.setTag(null);
        this.midLeftButton.setTag(null);
        this.midRightButton.setTag(null);
        this.offButton.setTag(null);
        this.onButton.setTag(null);
        this.rightButton.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.cynotor.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.cynotor.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.cynotor.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.cynotor.generated.callback.OnClickListener(this, 8);
        mCallback31 = new com.cynotor.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.cynotor.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x400 alone and schedules the first pass.
        // That first pass is what attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing discards any other pending bits without losing work. 0x400
        // lies inside every mask executeBindings tests (0x6ff, each 0x6nn option mask and 0x400
        // itself), so it alone re-reads all eight LiveData and re-applies every visibility and
        // listener.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x100 from setView, even though that bit alone leads
            // to no view update in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the base class when an observed LiveData emits. localFieldId is the id given to
     * updateLiveDataRegistration in executeBindings: 0 showRightOption, 1 showOnOption, 2
     * showMidLeftOption, 3 showMidRightOption, 4 showAutoOption, 5 showLeftOption, 6
     * showMidOption, 7 showOffOption. A true result makes the base class schedule a rebind, and
     * unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRightStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onOnStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onMidLeftStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onMidRightStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onAutoStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onLeftStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onMidStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onOffStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onRightStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1. Apart from the
        // outer 0x6ff test, that bit matches only the 0x601 masks, so the next pass re-reads
        // showRightOption alone and updates only rightButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only the 0x602 masks, which re-read showOnOption and redo the onButton
     * visibility.
     */
    public final boolean onOnStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only the 0x604 masks, which cover showMidLeftOption and midLeftButton.
     */
    public final boolean onMidLeftStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only the 0x608 masks, which cover showMidRightOption and midRightButton.
     */
    public final boolean onMidRightStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through onFieldChange case 4. Bit 0x10 matches only the 0x610 masks, which cover
     * showAutoOption and autoButton.
     */
    private boolean onAutoStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only the 0x620 masks, which cover showLeftOption and leftButton.
     */
    public final boolean onLeftStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches only the 0x640 masks, which cover showMidOption and midButton.
     */
    public final boolean onMidStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 matches only the 0x680 masks, which cover showOffOption and offButton.
     */
    public final boolean onOffStateChanged(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the fragment that the click callbacks call into. Bit 0x100 lies outside every mask
     * executeBindings tests (0x6ff has 0x400, 0x200 and 0xff set, but not 0x100), so the rebind
     * requested here changes no view. The callbacks read mView when a click happens, so a new
     * fragment takes effect from the next click.
     */
    @Override
    public void setView(com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is part of all eight 0x6nn option masks. The next pass therefore fetches every
     * LiveData from the new view model and moves the eight observer registrations to them. With a
     * null view model, all eight registrations are dropped and null values go to bindVisible.
     */
    @Override
    public void setViewModel(com.cynotor.room.viewmodel.screen.room.manualcontrol.HorizontalSwingsPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The pending bits are read and cleared in one locked step. A LiveData change or setter
        // call that arrives while this pass runs then sets fresh bits and schedules another pass,
        // instead of being wiped out by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOnOption = null;
        java.lang.Boolean viewModelShowMidRightOptionGetValue = null;
        java.lang.Boolean viewModelShowAutoOptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMidRightOption = null;
        java.lang.Boolean viewModelShowRightOptionGetValue1 = null;
        java.lang.Boolean viewModelShowLeftOptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMidOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLeftOption = null;
        java.lang.Boolean viewModelShowMidOptionGetValue = null;
        java.lang.Boolean viewModelShowOnOptionGetValue = null;
        java.lang.Boolean viewModelShowOffOptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOffOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMidLeftOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRightOption = null;
        // The field is read once, so every branch in this pass works against the same view model
        // even if setViewModel runs meanwhile.
        com.cynotor.room.viewmodel.screen.room.manualcontrol.HorizontalSwingsPickerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowMidLeftOptionGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAutoOption = null;

        // 0x6ff is all eight LiveData bits plus 0x200 and 0x400. A pass triggered only by setView
        // (0x100) skips all LiveData reading.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each option block runs on its own LiveData bit, the view model bit or the
            // full-refresh bit. For example, 0x601 = 0x400 | 0x200 | 0x1, so a showRightOption
            // emission (0x1) or a new view model (0x200) both lead here.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRightOption
                        viewModelShowRightOption = viewModel.getShowRightOption();
                    }
                    // Points local field 0 at the current LiveData and removes the observer from
                    // any earlier one. When the LiveData is null, the field is just unregistered
                    // and the value stays null.
                    updateLiveDataRegistration(0, viewModelShowRightOption);


                    if (viewModelShowRightOption != null) {
                        // read viewModel.showRightOption value
                        viewModelShowRightOptionGetValue1 = viewModelShowRightOption.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOnOption
                        viewModelShowOnOption = viewModel.getShowOnOption();
                    }
                    updateLiveDataRegistration(1, viewModelShowOnOption);


                    if (viewModelShowOnOption != null) {
                        // read viewModel.showOnOption value
                        viewModelShowOnOptionGetValue = viewModelShowOnOption.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMidLeftOption
                        viewModelShowMidLeftOption = viewModel.getShowMidLeftOption();
                    }
                    updateLiveDataRegistration(2, viewModelShowMidLeftOption);


                    if (viewModelShowMidLeftOption != null) {
                        // read viewModel.showMidLeftOption value
                        viewModelShowMidLeftOptionGetValue1 = viewModelShowMidLeftOption.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMidRightOption
                        viewModelShowMidRightOption = viewModel.getShowMidRightOption();
                    }
                    updateLiveDataRegistration(3, viewModelShowMidRightOption);


                    if (viewModelShowMidRightOption != null) {
                        // read viewModel.showMidRightOption value
                        viewModelShowMidRightOptionGetValue = viewModelShowMidRightOption.getValue();
                    }
            }
            // Worked case: a showAutoOption emission sets only 0x10. Of all the option masks, only
            // 0x610 matches it, so this block and the autoButton update below are the only work
            // done in that pass.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAutoOption
                        viewModelShowAutoOption = viewModel.getShowAutoOption();
                    }
                    updateLiveDataRegistration(4, viewModelShowAutoOption);


                    if (viewModelShowAutoOption != null) {
                        // read viewModel.showAutoOption value
                        viewModelShowAutoOptionGetValue = viewModelShowAutoOption.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLeftOption
                        viewModelShowLeftOption = viewModel.getShowLeftOption();
                    }
                    updateLiveDataRegistration(5, viewModelShowLeftOption);


                    if (viewModelShowLeftOption != null) {
                        // read viewModel.showLeftOption value
                        viewModelShowLeftOptionGetValue = viewModelShowLeftOption.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMidOption
                        viewModelShowMidOption = viewModel.getShowMidOption();
                    }
                    updateLiveDataRegistration(6, viewModelShowMidOption);


                    if (viewModelShowMidOption != null) {
                        // read viewModel.showMidOption value
                        viewModelShowMidOptionGetValue = viewModelShowMidOption.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOffOption
                        viewModelShowOffOption = viewModel.getShowOffOption();
                    }
                    updateLiveDataRegistration(7, viewModelShowOffOption);


                    if (viewModelShowOffOption != null) {
                        // read viewModel.showOffOption value
                        viewModelShowOffOptionGetValue = viewModelShowOffOption.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full refresh. The callbacks are final fields
            // created once in the constructor, so later passes have nothing new to attach.
            this.autoButton.setOnClickListener(mCallback25);
            this.leftButton.setOnClickListener(mCallback26);
            this.midButton.setOnClickListener(mCallback28);
            this.midLeftButton.setOnClickListener(mCallback27);
            this.midRightButton.setOnClickListener(mCallback29);
            this.offButton.setOnClickListener(mCallback32);
            this.onButton.setOnClickListener(mCallback31);
            this.rightButton.setOnClickListener(mCallback30);
            // View.setClipToOutline first appeared in API 21, so older devices skip the clipping
            // of currentSettingsArea instead of failing on a missing method.
            if(getBuildSdkInt() >= 21) {

                this.currentSettingsArea.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The raw Boolean is passed straight to the project's bindVisible adapter. It can be
            // null when there is no view model, no LiveData or no value yet.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.autoButton, viewModelShowAutoOptionGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.leftButton, viewModelShowLeftOptionGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.midButton, viewModelShowMidOptionGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.midLeftButton, viewModelShowMidLeftOptionGetValue1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.midRightButton, viewModelShowMidRightOptionGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.offButton, viewModelShowOffOptionGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.onButton, viewModelShowOnOptionGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.rightButton, viewModelShowRightOptionGetValue1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Routes a click by callback id: 1 auto, 2 left, 3 mid-left, 4 mid, 5 mid-right, 6 right,
        // 7 on, 8 off. Each id sends the matching HorizontalSwingEnum to the fragment. A click
        // before setView, or after the fragment is set to null, does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.AUTO);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.LEFT);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.MID_LEFT);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.MID);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.MID_RIGHT);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.RIGHT);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.ON);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.selectHorizontalSwing(com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.OFF);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets a variable by its BR id and returns false for any id other than view or viewModel. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.cynotor.BR.view == variableId) {
            setView((com.cynotor.room.ui.screen.manualcontrol.HorizontalSwingsPickerFragment) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.room.viewmodel.screen.room.manualcontrol.HorizontalSwingsPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
