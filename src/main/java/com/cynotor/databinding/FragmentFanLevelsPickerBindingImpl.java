/*
 * Binds the fan-level picker layout to a FanLevelsPickerFragment and a FanLevelsPickerViewModel.
 * The constructor looks up 25 views, wraps this object in seven click listeners and marks
 * everything dirty. The view model's seven MutableLiveData visibility values report changes
 * through onFieldChange, which sets one bit each in mDirtyFlags; setView and setViewModel set
 * their own bits. executeBindings snapshots and clears those bits, re-reads only the inputs whose
 * bits are set, and pushes the results into button visibility and icon resources. Clicks come back
 * through _internalCallbackOnClick, which maps each listener's source id to one FanLevelEnum and
 * hands it to the fragment.
 */
package com.cynotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynotor.R;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;

public class FragmentFanLevelsPickerBindingImpl extends FragmentFanLevelsPickerBinding implements com.cynotor.generated.callback.OnClickListener.Listener {

    /**
     * A null value here tells mapBindings that this layout has no included layouts whose bindings
     * must be resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression; each id is paired with its slot in the
        // 25-entry bindings array (slots 14 to 24), and the constructor reads each view back from
        // that same slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_swing_label, 14);
        sViewsWithIds.put(R.id.auto_icon, 15);
        sViewsWithIds.put(R.id.auto_label, 16);
        sViewsWithIds.put(R.id.fan_5_icon, 17);
        sViewsWithIds.put(R.id.fan_4_icon, 18);
        sViewsWithIds.put(R.id.fan_3_icon, 19);
        sViewsWithIds.put(R.id.fan_2_icon, 20);
        sViewsWithIds.put(R.id.fan_1_icon, 21);
        sViewsWithIds.put(R.id.silent_icon, 22);
        sViewsWithIds.put(R.id.silent_label, 23);
        sViewsWithIds.put(R.id.manual_control_area, 24);
    }
    /**
     * One listener per picker button; the number in each field name differs from the source id it
     * is built with (mCallback16 carries id 1), so match listeners by the constructor calls, not
     * by name.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentFanLevelsPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-slot array, with tagged views at 0 to 13 and the id-mapped views
        // at 14 to 24, and that array feeds the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentFanLevelsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching the seven LiveData registration
        // slots 0 to 6 used in executeBindings; each cast takes a view from the slot mapBindings
        // put it in, e.g. bindings[24] for manual_control_area.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding markers that mapBindings used to find these views; setRootTag then
        // attaches this binding to the root view.
        this.autoButton.setTag(null);
        this.currentSettingsArea.setTag(null);
        this.level1Button.setTag(null);
        this.level1Icon.setTag(null);
        this.level2Button.setTag(null);
        this.level2Icon.setTag(null);
        this.level3Button.setTag(null);
        this.level3Icon.setTag(null);
        this.level4Button.setTag(null);
        this.level4Icon.setTag(null);
        this.level5Button.setTag(null);
        this.level5Icon.setTag(null);
        this.root.setTag(null);
        this.silentButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.cynotor.generated.callback.OnClickListener(this, 4);
        // Each listener calls back into _internalCallbackOnClick with its fixed source id; ids 1
        // to 7 map to AUTO, LEVEL5, LEVEL4, LEVEL3, LEVEL2, LEVEL1 and SILENT in that order.
        mCallback16 = new com.cynotor.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.cynotor.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.cynotor.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.cynotor.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.cynotor.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.cynotor.generated.callback.OnClickListener(this, 3);
        // Comes after the listeners are created, because the full-rebind pass it schedules
        // attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: every check in executeBindings includes 0x200, so this one
            // bit makes the next pass rebind everything and any other pending bit is redundant.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means executeBindings still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(@Nullable com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment View) {
        // The field is assigned before bit 7 (0x80) is set, so the rebind reads the new fragment;
        // bit 7 only matches the 0x280 checks, so only the icon resource id is refreshed.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cynotor.room.viewmodel.screen.room.manualcontrol.FanLevelsPickerViewModel ViewModel) {
        // Bit 8 (0x100) is in every LiveData mask (0x301 to 0x340), so swapping the view model
        // re-reads and re-registers all seven LiveData and re-applies all seven visibilities; the
        // icons are untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 showLevel2Option, 1
        // showLevel5Option, 2 showAutoOption, 3 showLevel1Option, 4 showSilentOption, 5
        // showLevel3Option, 6 showLevel4Option; each handler sets bit 1 << slot, and an unknown
        // slot returns false so no change is recorded.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onLiveDataChanged1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onLiveDataChanged2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onLiveDataChanged3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onLiveDataChanged4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onLiveDataChanged5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onLiveDataChanged6((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged0(androidx.lifecycle.MutableLiveData ViewModelShowLevel2Option, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true; any other field id is ignored.
        // Example: a new showLevel2Option value sets 0x1, which matches only the 0x301 checks, so
        // level2Button alone is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged1(androidx.lifecycle.MutableLiveData ViewModelShowLevel5Option, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged2(androidx.lifecycle.MutableLiveData ViewModelShowAutoOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged3(androidx.lifecycle.MutableLiveData ViewModelShowLevel1Option, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged4(androidx.lifecycle.MutableLiveData ViewModelShowSilentOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged5(androidx.lifecycle.MutableLiveData ViewModelShowLevel3Option, int fieldId) {
        // Bit 0x20 matches only the 0x320 checks, so a showLevel3Option change re-reads that value
        // and updates level3Button and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged6(androidx.lifecycle.MutableLiveData ViewModelShowLevel4Option, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so bits set by a setter or a LiveData
        // change during this pass stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLevel2Option = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLevel2Option1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLevel5Option1 = null;
        java.lang.Boolean viewModelShowLevel4Option = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLevel4Option1 = null;
        int viewFanLevelListResId = 0;
        java.lang.Boolean viewModelShowLevel5Option = null;
        java.lang.Boolean viewModelShowAutoOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAutoOption1 = null;
        java.lang.Boolean viewModelShowLevel1Option = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLevel1Option1 = null;
        // mView and mViewModel are read once, so the whole pass works on one pair of references
        // even if a setter runs meanwhile.
        com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
        java.lang.Boolean viewModelShowSilentOption = null;
        java.lang.Boolean viewModelShowLevel3Option = null;
        com.cynotor.room.viewmodel.screen.room.manualcontrol.FanLevelsPickerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLevel3Option1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSilentOption1 = null;

        // 0x280 is bit 7 (view) or bit 9 (full rebind); with a null fragment the resource id stays
        // 0, and that 0 is what the icons receive.
        if ((dirtyFlags & 0x280L) != 0) {



                if (view != null) {
                    // read view.getFanLevelListResId()
                    viewFanLevelListResId = view.getFanLevelListResId();
                }
        }
        // 0x37f combines bits 0 to 6, 8 and 9, so this section is skipped when only the fragment
        // changed.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 is the slot's own bit 0x1 plus the view-model bit 0x100 and the full-rebind
            // bit 0x200. Example: dirtyFlags 0x100 matches all seven blocks here, while 0x1
            // matches only this one.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowLevel2Option()
                        viewModelShowLevel2Option1 = viewModel.getShowLevel2Option();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 follows whatever
                    // the current view model provides; with a null view model the value stays null
                    // and is passed on as null.
                    updateLiveDataRegistration(0, viewModelShowLevel2Option1);


                    if (viewModelShowLevel2Option1 != null) {
                        // read viewModel.showLevel2Option.getValue()
                        viewModelShowLevel2Option = viewModelShowLevel2Option1.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowLevel5Option()
                        viewModelShowLevel5Option1 = viewModel.getShowLevel5Option();
                    }
                    updateLiveDataRegistration(1, viewModelShowLevel5Option1);


                    if (viewModelShowLevel5Option1 != null) {
                        // read viewModel.showLevel5Option.getValue()
                        viewModelShowLevel5Option = viewModelShowLevel5Option1.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowAutoOption()
                        viewModelShowAutoOption1 = viewModel.getShowAutoOption();
                    }
                    updateLiveDataRegistration(2, viewModelShowAutoOption1);


                    if (viewModelShowAutoOption1 != null) {
                        // read viewModel.showAutoOption.getValue()
                        viewModelShowAutoOption = viewModelShowAutoOption1.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowLevel1Option()
                        viewModelShowLevel1Option1 = viewModel.getShowLevel1Option();
                    }
                    updateLiveDataRegistration(3, viewModelShowLevel1Option1);


                    if (viewModelShowLevel1Option1 != null) {
                        // read viewModel.showLevel1Option.getValue()
                        viewModelShowLevel1Option = viewModelShowLevel1Option1.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowSilentOption()
                        viewModelShowSilentOption1 = viewModel.getShowSilentOption();
                    }
                    updateLiveDataRegistration(4, viewModelShowSilentOption1);


                    if (viewModelShowSilentOption1 != null) {
                        // read viewModel.showSilentOption.getValue()
                        viewModelShowSilentOption = viewModelShowSilentOption1.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowLevel3Option()
                        viewModelShowLevel3Option1 = viewModel.getShowLevel3Option();
                    }
                    updateLiveDataRegistration(5, viewModelShowLevel3Option1);


                    if (viewModelShowLevel3Option1 != null) {
                        // read viewModel.showLevel3Option.getValue()
                        viewModelShowLevel3Option = viewModelShowLevel3Option1.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowLevel4Option()
                        viewModelShowLevel4Option1 = viewModel.getShowLevel4Option();
                    }
                    updateLiveDataRegistration(6, viewModelShowLevel4Option1);


                    if (viewModelShowLevel4Option1 != null) {
                        // read viewModel.showLevel4Option.getValue()
                        viewModelShowLevel4Option = viewModelShowLevel4Option1.getValue();
                    }
            }
        }
        // Runs only on the first pass and after invalidateAll; the listeners never change, so
        // later passes leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            this.autoButton.setOnClickListener(mCallback16);
            // The numbering crosses over: level1Button gets the id-6 listener (LEVEL1) and
            // level5Button the id-2 listener (LEVEL5), so each button still selects its own level.
            this.level1Button.setOnClickListener(mCallback21);
            this.level2Button.setOnClickListener(mCallback20);
            this.level3Button.setOnClickListener(mCallback19);
            this.level4Button.setOnClickListener(mCallback18);
            this.level5Button.setOnClickListener(mCallback17);
            // setClipToOutline exists only from API 21, so older devices skip clipping
            // currentSettingsArea to its outline.
            if (getBuildSdkInt() >= 21) {

                this.currentSettingsArea.setClipToOutline(true);
            }
            this.silentButton.setOnClickListener(mCallback22);
        }
        // Each visibility update uses the same mask as the block that read its value, so the local
        // Boolean has been refreshed whenever it is applied; it can still be null if the view
        // model or the LiveData value is null.
        if ((dirtyFlags & 0x304L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.autoButton, viewModelShowAutoOption);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.level1Button, viewModelShowLevel1Option);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // All five level icons receive the same resource id taken from the fragment, or 0 when
            // no fragment is set.
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.level1Icon, viewFanLevelListResId);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.level2Icon, viewFanLevelListResId);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.level3Icon, viewFanLevelListResId);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.level4Icon, viewFanLevelListResId);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.level5Icon, viewFanLevelListResId);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.level2Button, viewModelShowLevel2Option);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.level3Button, viewModelShowLevel3Option);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.level4Button, viewModelShowLevel4Option);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.level5Button, viewModelShowLevel5Option);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.silentButton, viewModelShowSilentOption);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 7 matches no case, so the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                // The local copy keeps the null check and the call on the same reference; when no
                // fragment is set, the click is dropped.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // Source id 1 comes from mCallback16, which is attached to autoButton.
                    view.selectFanLevel(com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.AUTO);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // Source id 2 comes from mCallback17, which is attached to level5Button.
                    view.selectFanLevel(com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.LEVEL5);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.selectFanLevel(com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.LEVEL4);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.selectFanLevel(com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.LEVEL3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.selectFanLevel(com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.LEVEL2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.selectFanLevel(com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.LEVEL1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // view
                com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // Source id 7 comes from mCallback22, which is attached to silentButton.
                    view.selectFanLevel(com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.SILENT);
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones; the constructor's closing invalidateAll replaces it with 0x200, which
     * still matches every check in executeBindings. Bits 0 to 6 are the LiveData slots, 7 the
     * fragment, 8 the view model, and 9 a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLevel2Option
        flag 1 (0x2L): viewModel.showLevel5Option
        flag 2 (0x4L): viewModel.showAutoOption
        flag 3 (0x8L): viewModel.showLevel1Option
        flag 4 (0x10L): viewModel.showSilentOption
        flag 5 (0x20L): viewModel.showLevel3Option
        flag 6 (0x40L): viewModel.showLevel4Option
        flag 7 (0x80L): view
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id leaves
        // state unchanged and returns false. A value of the wrong type for a known id fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (com.cynotor.BR.view == variableId) {
            setView((com.cynotor.room.ui.screen.manualcontrol.FanLevelsPickerFragment) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.room.viewmodel.screen.room.manualcontrol.FanLevelsPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
