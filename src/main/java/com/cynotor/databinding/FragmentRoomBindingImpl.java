/*
 * Binds the room screen's layout to two view models, a room-level model and a cooling model, and
 * refreshes only the views whose inputs changed. Setters and LiveData change callbacks set bits in
 * one shared dirty-flag word under the object lock, then ask for a rebind. executeBindings takes
 * and clears that word, reads the needed LiveData values, and registers each LiveData so later
 * changes come back through onFieldChange. Views tied to cooling settings are gated on whether the
 * current room is air conditioning: their LiveData is read and registered only when it is, and
 * they get null or 0 otherwise.
 */
package com.cynotor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynotor.R;
import com.cynotor.common.domain.model.Optional;
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum;
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum;
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum;
import com.cynotor.common.domain.model.room.state.setting.PowerEnum;
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum;
import com.cynotor.common.ui.databinding.ImageViewBindingAdapter;
import com.cynotor.common.ui.databinding.TextViewBindingAdapter;
import com.cynotor.common.ui.databinding.ViewBindingAdapter;
import com.cynotor.home.data.model.RoomViewModel;
import com.cynotor.home.ui.viewholders.components.SettingsDisplay;
import com.cynotor.home.ui.viewholders.components.WidgetPowerDisplay;
import com.cynotor.room.viewmodel.screen.room.RoomFragmentViewModel;
import com.cynotor.room.viewmodel.screen.room.cooling.CoolingViewModel;


/**
 * Dirty bits 0x1 to 0x10000 match the local field ids 0 to 16 used with
 * updateLiveDataRegistration. 0x20000 marks a new cooling model, 0x40000 a new room model and
 * 0x80000 a full invalidation. Bits from 0x100000 upward are set only on the local copy inside
 * executeBindings, to record which side of a branch was taken.
 */
public class FragmentRoomBindingImpl extends FragmentRoomBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. These are found by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 42 to 58, after the bound views in 0 to 41, so the array needs
        // 59 slots in all.
        sViewsWithIds.put(R.id.container, 42);
        sViewsWithIds.put(R.id.toolbar, 43);
        sViewsWithIds.put(R.id.close_button, 44);
        sViewsWithIds.put(R.id.guideline, 45);
        sViewsWithIds.put(R.id.guideline_center_h, 46);
        sViewsWithIds.put(R.id.guideline_helper, 47);
        sViewsWithIds.put(R.id.barrier, 48);
        sViewsWithIds.put(R.id.middle_earth, 49);
        sViewsWithIds.put(R.id.guideline_center_v, 50);
        sViewsWithIds.put(R.id.iv_bottom_alignment_placeholder, 51);
        sViewsWithIds.put(R.id.sacc_icons_container, 52);
        sViewsWithIds.put(R.id.fan_speed_icon_imageview, 53);
        sViewsWithIds.put(R.id.swing_icon_imageview, 54);
        sViewsWithIds.put(R.id.manual_control_area, 55);
        sViewsWithIds.put(R.id.fl_loader, 56);
        sViewsWithIds.put(R.id.pb_loader, 57);
        sViewsWithIds.put(R.id.smart_schedule_button, 58);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 59-slot array: bound views by their binding
     * tag, and id-only views through sViewsWithIds. The array then goes to the second constructor.
     */
    public FragmentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled view array and hands each slot to the base class. It then clears binding
     * tags, attaches this binding to the root view and schedules the first full bind.
     */
    public FragmentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of local field ids (0 to 16) this binding can observe, matching the
        // cases in onFieldChange. Each array slot is cast to its view type in the order the base
        // constructor declares its view fields, so reordering either side mismatches the views.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (android.widget.Button) bindings[36]
            , (android.widget.ImageButton) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[11]
            , (com.cynotor.common.ui.customviews.TadoCustomFontTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (com.cynotor.common.ui.customviews.TadoCustomFontTextView) bindings[41]
            , (com.cynotor.common.ui.customviews.TadoCustomFontTextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.cynotor.room.ui.view.StagedProgressBar) bindings[57]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[27]
            , (com.cynotor.common.ui.customviews.TimerSliderView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // The bound views carried tags that mapBindings used to locate them. Setting them to null
        // frees the tags once the views are stored in fields.
        this.acModeLabel.setTag(null);
        this.cancelButton.setTag(null);
        this.coolingModeIcon.setTag(null);
        this.currentSetpoint.setTag(null);
        this.currentSettingsArea.setTag(null);
        this.earlyStartText.setTag(null);
        this.earlyStartTextInvisibleHelper.setTag(null);
        this.fanLevelAutoTextview.setTag(null);
        this.fanLevelIcon.setTag(null);
        this.fanLevelIconImageview.setTag(null);
        this.fanLevelLevels.setTag(null);
        this.fanSpeedAutoTextview.setTag(null);
        this.fanSpeedIcon.setTag(null);
        this.fanSpeedLevels.setTag(null);
        this.horizontalSwingIcon.setTag(null);
        this.horizontalSwingIconImageview.setTag(null);
        this.horizontalSwingOnOffTextview.setTag(null);
        this.hotWaterIcon.setTag(null);
        this.hotWaterPower.setTag(null);
        this.humidityTitle.setTag(null);
        this.humidityView.setTag(null);
        this.insideTemperature.setTag(null);
        this.insideTitle.setTag(null);
        this.ivHeatingRequestIndicator.setTag(null);
        this.llHeatingRequestIndicatiorContainer.setTag(null);
        this.name.setTag(null);
        this.nextText.setTag(null);
        this.noRemoteAccessIcon.setTag(null);
        this.offLabel.setTag(null);
        this.owdIcon.setTag(null);
        this.reportButton.setTag(null);
        this.root.setTag(null);
        this.settingText.setTag(null);
        this.settingTextInvisibleHelper.setTag(null);
        this.swingIcon.setTag(null);
        this.swingOnOffTextview.setTag(null);
        this.timerSlider.setTag(null);
        this.troubleshootingButton.setTag(null);
        this.untilText.setTag(null);
        this.verticalSwingIcon.setTag(null);
        this.verticalSwingIconImageview.setTag(null);
        this.verticalSwingOnOffTextview.setTag(null);
        // Stores this binding on the root view so it can later be found again from that view.
        setRootTag(root);
        // Without this call nothing is drawn until a model or LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it now, so several changes can be folded
        // into one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. Since every bit stands for a change not
     * yet bound, a zero word means the views are current.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the cooling model and sets bit 0x20000. That bit lets every cooling LiveData block
     * run again and re-register against the new model's LiveData objects. Room-level views under
     * mask 0xc0001 do not include this bit and are not rebound by this setter.
     */
    @Override
    public void setCoolingViewModel(com.cynotor.room.viewmodel.screen.room.cooling.CoolingViewModel CoolingViewModel) {
        this.mCoolingViewModel = CoolingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells property listeners that variable id 3 changed before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the room-level model and sets bit 0x40000, which all room-side masks include.
     * Listeners are then notified with id 16 and a rebind is queued.
     */
    @Override
    public void setViewModel(com.cynotor.room.viewmodel.screen.room.RoomFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change to the handler for its local field id. Each handler sets that id's
     * dirty bit. True means a rebind is needed; an unknown id returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0, 3, 4 and 16 come from the room model; all other ids come from the cooling
                // model. The object is cast to the type the handler expects.
                return onChangeViewModelModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCoolingPower((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCoolingSetpoint((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeCoolingTemperature((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeCoolingValueSix((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeCoolingHorizontalSwing((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeCoolingValueEight((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeCoolingValueNine((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeCoolingValueTen((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                // Id 11 is registered with the LiveData from getFanLevelSecondaryIconRes, and that
                // object is cast here to CombinedLiveData.
                return onChangeCombinedData((com.cynotor.common.util.CombinedLiveData) object, fieldId);
            case 12 :
                return onChangeCoolingVerticalSwing((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeCoolingFanSpeed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChangeCoolingFanLevel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onChangeCoolingFanSpeedLevelValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. Only fieldId 0, the whole-value change id that
     * LiveData observation reports, sets the bit; any other id returns false without scheduling
     * work. This one tracks getRoomState (bit 0x1).
     */
    public final boolean onChangeViewModelModel(androidx.lifecycle.MutableLiveData localViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, set when the LiveData from getSwingMode changes.
     */
    public final boolean onChangeCoolingPower(androidx.lifecycle.MutableLiveData localCoolingPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, set when the LiveData from getFanLevelMainIconRes changes.
     */
    public final boolean onChangeCoolingSetpoint(androidx.lifecycle.LiveData localCoolingSetpoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, set when the LiveData from getUntilTextLive changes.
     */
    public final boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData localViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, set when the LiveData from getInteraction changes; it drives the enabled state of
     * the cancel button and timer slider.
     */
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData localViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, set when the LiveData from getVerticalSwingIconRes changes.
     */
    public final boolean onChangeCoolingTemperature(androidx.lifecycle.LiveData localCoolingTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, set when the LiveData from getFanLevelSecondaryIconLevel changes.
     */
    public final boolean onChangeCoolingValueSix(androidx.lifecycle.LiveData localCoolingValueSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, set when the LiveData from getHorizontalSwingMode changes.
     */
    public final boolean onChangeCoolingHorizontalSwing(androidx.lifecycle.MutableLiveData localCoolingHorizontalSwing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, set when the LiveData from getHorizontalSwingIconRes changes.
     */
    public final boolean onChangeCoolingValueEight(androidx.lifecycle.LiveData localCoolingValueEight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, set when the LiveData from getVerticalSwingLabelRes changes.
     */
    public final boolean onChangeCoolingValueNine(androidx.lifecycle.LiveData localCoolingValueNine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, set when the LiveData from getHorizontalSwingLabelRes changes.
     */
    public final boolean onChangeCoolingValueTen(androidx.lifecycle.LiveData localCoolingValueTen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, set when the LiveData from getFanLevelSecondaryIconRes changes.
     */
    public final boolean onChangeCombinedData(com.cynotor.common.util.CombinedLiveData localCombinedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, set when the LiveData from getVerticalSwingMode changes.
     */
    public final boolean onChangeCoolingVerticalSwing(androidx.lifecycle.MutableLiveData localCoolingVerticalSwing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, set when the LiveData from getFanSpeed changes.
     */
    public final boolean onChangeCoolingFanSpeed(androidx.lifecycle.MutableLiveData localCoolingFanSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000, set when the LiveData from getFanLevel changes.
     */
    public final boolean onChangeCoolingFanLevel(androidx.lifecycle.MutableLiveData localCoolingFanLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000, set when the LiveData from getCoolingModeIconRes changes.
     */
    public final boolean onChangeCoolingFanSpeedLevelValue(androidx.lifecycle.MutableLiveData localCoolingFanSpeedLevelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000, set when the LiveData from getCancelButton changes.
     */
    public final boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData localViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in four stages: read values from the cooling model, read values from the room model,
     * read cooling settings only when the room is air conditioning, then push each value to its
     * views. Each stage tests a mask against the dirty snapshot. For example, a fan-level change
     * alone gives 0x4000, which passes 0xa4000 and 0xe4001 but not 0xc0001, so room texts are left
     * alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while binding sets
        // a fresh bit in mDirtyFlags and is handled by the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model fields into locals so one pass works against a single pair of models
        // even if a setter runs meanwhile.
        CoolingViewModel coolingViewModel = mCoolingViewModel;
        RoomFragmentViewModel viewModel = mViewModel;
        int fanLevelIconRes = 0;
        int verticalSwingIconRes = 0;
        Integer fanLevelImageLevel = null;
        int horizontalSwingIconRes = 0;
        int verticalSwingTextRes = 0;
        int horizontalSwingTextRes = 0;
        int fanLevelLevelsIconRes = 0;
        LiveData coolingFanSpeed = null;
        FanSpeedEnum fanSpeedValue = null;
        boolean fanSpeedAuto = false;
        int fanSpeedLevel = 0;
        LiveData coolingFanLevel = null;
        FanLevelEnum fanLevelValue = null;
        boolean fanLevelAuto = false;

        // Mask 0xa6f64 covers the cooling bits read here, plus 0x20000 (new cooling model) and
        // 0x80000 (full invalidation). Each inner block re-reads one LiveData only when its own
        // bit or one of those two bits is set.
        if ((dirtyFlags & 0xa6f64L) != 0) {
            if ((dirtyFlags & 0xa0004L) != 0) {
                LiveData coolingFanLevelIconRes = null;
                if (coolingViewModel != null) {
                    coolingFanLevelIconRes = coolingViewModel.getFanLevelMainIconRes();
                }
                // Re-registering on every pass moves observation to whatever LiveData the current
                // model returns. When the model is null, null is registered under this id.
                updateLiveDataRegistration(2, coolingFanLevelIconRes);
                // safeUnbox turns a null LiveData or null value into 0, so a missing model binds
                // resource 0 rather than throwing.
                fanLevelIconRes = safeUnbox(coolingFanLevelIconRes != null ? (Integer) coolingFanLevelIconRes.getValue() : null);
            }
            if ((dirtyFlags & 0xa0020L) != 0) {
                LiveData coolingVerticalSwingIconRes = null;
                if (coolingViewModel != null) {
                    coolingVerticalSwingIconRes = coolingViewModel.getVerticalSwingIconRes();
                }
                updateLiveDataRegistration(5, coolingVerticalSwingIconRes);
                verticalSwingIconRes = safeUnbox(coolingVerticalSwingIconRes != null ? (Integer) coolingVerticalSwingIconRes.getValue() : null);
            }
            if ((dirtyFlags & 0xa0040L) != 0) {
                LiveData coolingFanLevelImageLevel = null;
                if (coolingViewModel != null) {
                    coolingFanLevelImageLevel = coolingViewModel.getFanLevelSecondaryIconLevel();
                }
                updateLiveDataRegistration(6, coolingFanLevelImageLevel);
                // This value is kept as a boxed Integer and may stay null. It reaches
                // setImageLevel as-is rather than being unboxed to 0.
                if (coolingFanLevelImageLevel != null) {
                    fanLevelImageLevel = (Integer) coolingFanLevelImageLevel.getValue();
                }
            }
            if ((dirtyFlags & 0xa0100L) != 0) {
                LiveData coolingHorizontalSwingIconRes = null;
                if (coolingViewModel != null) {
                    coolingHorizontalSwingIconRes = coolingViewModel.getHorizontalSwingIconRes();
                }
                updateLiveDataRegistration(8, coolingHorizontalSwingIconRes);
                horizontalSwingIconRes = safeUnbox(coolingHorizontalSwingIconRes != null ? (Integer) coolingHorizontalSwingIconRes.getValue() : null);
            }
            if ((dirtyFlags & 0xa0200L) != 0) {
                LiveData coolingVerticalSwingTextRes = null;
                if (coolingViewModel != null) {
                    coolingVerticalSwingTextRes = coolingViewModel.getVerticalSwingLabelRes();
                }
                updateLiveDataRegistration(9, coolingVerticalSwingTextRes);
                verticalSwingTextRes = safeUnbox(coolingVerticalSwingTextRes != null ? (Integer) coolingVerticalSwingTextRes.getValue() : null);
            }
            if ((dirtyFlags & 0xa0400L) != 0) {
                LiveData coolingHorizontalSwingTextRes = null;
                if (coolingViewModel != null) {
                    coolingHorizontalSwingTextRes = coolingViewModel.getHorizontalSwingLabelRes();
                }
                updateLiveDataRegistration(10, coolingHorizontalSwingTextRes);
                horizontalSwingTextRes = safeUnbox(coolingHorizontalSwingTextRes != null ? (Integer) coolingHorizontalSwingTextRes.getValue() : null);
            }
            if ((dirtyFlags & 0xa0800L) != 0) {
                LiveData coolingFanLevelLevelsIconRes = null;
                if (coolingViewModel != null) {
                    coolingFanLevelLevelsIconRes = coolingViewModel.getFanLevelSecondaryIconRes();
                }
                updateLiveDataRegistration(11, coolingFanLevelLevelsIconRes);
                fanLevelLevelsIconRes = safeUnbox(coolingFanLevelLevelsIconRes != null ? (Integer) coolingFanLevelLevelsIconRes.getValue() : null);
            }
            // Fan speed and fan level are read here unconditionally. They are read again later
            // under the air-conditioning branch bits, and both reads register the same local field
            // id.
            if ((dirtyFlags & 0xa2000L) != 0) {
                if (coolingViewModel != null) {
                    coolingFanSpeed = coolingViewModel.getFanSpeed();
                }
                updateLiveDataRegistration(13, coolingFanSpeed);
                if (coolingFanSpeed != null) {
                    fanSpeedValue = (FanSpeedEnum) coolingFanSpeed.getValue();
                }
                // Auto shows the auto label. The level comes from the enum, and stays 0 when there
                // is no value, which setImageLevel then receives.
                fanSpeedAuto = fanSpeedValue == FanSpeedEnum.AUTO;
                if (fanSpeedValue != null) {
                    fanSpeedLevel = fanSpeedValue.getLevel();
                }
            }
            if ((dirtyFlags & 0xa4000L) != 0) {
                if (coolingViewModel != null) {
                    coolingFanLevel = coolingViewModel.getFanLevel();
                }
                updateLiveDataRegistration(14, coolingFanLevel);
                if (coolingFanLevel != null) {
                    fanLevelValue = (FanLevelEnum) coolingFanLevel.getValue();
                }
                // Auto here only toggles the auto text; the fan level value itself also feeds the
                // setting icon below.
                fanLevelAuto = fanLevelValue == FanLevelEnum.AUTO;
            }
        }

        RoomViewModel roomViewModel = null;
        boolean settingsHidden = false;
        SettingsDisplay settingsDisplay = null;
        Integer heatingRequestIndicatorIconRes = null;
        String roomName = null;
        String nextTextValue = null;
        String transitionName = null;
        CharSequence swingText = null;
        CharSequence settingTextValue = null;
        int nextTextVisibility = 0;
        int currentSetpointVisibility = 0;
        int owdIconVisibility = 0;
        int hotWaterIconVisibility = 0;
        boolean earlyStartVisible = false;
        int offLabelVisibility = 0;
        int timerSliderVisibility = 0;
        int noRemoteAccessVisibility = 0;
        int hotWaterPowerVisibility = 0;
        boolean hotWaterPowerVisible = false;
        int reportButtonVisibility = 0;
        int humidityVisibility = 0;
        int insideTemperatureVisibility = 0;
        boolean acModeLabelVisible = false;
        int acModeLabelVisibility = 0;
        boolean heatingRequestIndicatorVisible = false;
        CharSequence untilTextValue = null;
        boolean controlsEnabled = false;
        int cancelButtonTextRes = 0;

        // Mask 0xff09b includes the room-model bits 0x1, 0x8, 0x10, 0x10000 and 0x40000. It also
        // includes the cooling-setting bits 0x2, 0x80, 0x1000, 0x2000, 0x4000, 0x8000 and 0x20000,
        // because those settings cannot be shown until the room state says whether settings are
        // hidden.
        if ((dirtyFlags & 0xff09bL) != 0) {
            if ((dirtyFlags & 0xef083L) != 0) {
                LiveData viewModelRoomViewModel = null;
                if (viewModel != null) {
                    // The room state is re-read even when only a cooling setting changed (mask
                    // 0xef083), since settingsHidden is derived from it.
                    viewModelRoomViewModel = viewModel.getRoomState();
                }
                updateLiveDataRegistration(0, viewModelRoomViewModel);
                if (viewModelRoomViewModel != null) {
                    roomViewModel = (RoomViewModel) viewModelRoomViewModel.getValue();
                }
                // With no room state, settingsHidden stays false. In that case the cooling-setting
                // views are still filled from the cooling model.
                if (roomViewModel != null) {
                    settingsHidden = !roomViewModel.isAirConditioning();
                }
                // Each of the six checks records which branch applies for one cooling setting, as
                // a pair of high bits on the local copy. Here settingsHidden picks 0x800000,
                // otherwise 0x400000, and only 0x400000 later triggers reading the fan level. For
                // example, a full invalidation on a cooling room gives 0x80000 & 0xe4001 != 0 with
                // settingsHidden false, so 0x400000 is added.
                if ((dirtyFlags & 0xe4001L) != 0) {
                    if (settingsHidden) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Horizontal swing: 0x40000000000 when shown, which later reads
                // getHorizontalSwingMode.
                if ((dirtyFlags & 0xe0081L) != 0) {
                    if (settingsHidden) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // Vertical swing: 0x100000000000 when shown, which later reads
                // getVerticalSwingMode.
                if ((dirtyFlags & 0xe1001L) != 0) {
                    dirtyFlags |= settingsHidden ? 0x200000000000L : 0x100000000000L;
                }
                // Cooling mode icon: 0x400000000000 when shown, which later reads
                // getCoolingModeIconRes.
                if ((dirtyFlags & 0xe8001L) != 0) {
                    dirtyFlags |= settingsHidden ? 0x800000000000L : 0x400000000000L;
                }
                // Swing power: 0x4000000000000 when shown, which later reads getSwingMode.
                if ((dirtyFlags & 0xe0003L) != 0) {
                    dirtyFlags |= settingsHidden ? 0x8000000000000L : 0x4000000000000L;
                }
                // Fan speed: 0x40000000000000 when shown, which later reads getFanSpeed again.
                if ((dirtyFlags & 0xe2001L) != 0) {
                    dirtyFlags |= settingsHidden ? 0x80000000000000L : 0x40000000000000L;
                }

                // Mask 0xc0001 limits this block to room-state changes, a new room model or full
                // invalidation; a new cooling model alone does not refresh these views. When the
                // room state is null, every flag stays false and every text stays null.
                if ((dirtyFlags & 0xc0001L) != 0) {
                    boolean currentSetpointVisible = false;
                    boolean owdIconVisible = false;
                    Optional heatingRequestIndicatorIcon = null;
                    boolean hotWaterIconVisible = false;
                    boolean offLabelVisible = false;
                    boolean timerSliderVisible = false;
                    boolean noRemoteAccessVisible = false;
                    boolean reportButtonVisible = false;
                    boolean humidityVisible = false;
                    boolean insideTemperatureVisible = false;
                    if (roomViewModel != null) {
                        currentSetpointVisible = roomViewModel.isTargetTemperatureVisible();
                        owdIconVisible = roomViewModel.getOpenWindowDate() != null;
                        heatingRequestIndicatorIcon = roomViewModel.getCallForHeatIcon();
                        earlyStartVisible = roomViewModel.getHasPreparation();
                        hotWaterIconVisible = roomViewModel.isHotWaterOnline();
                        offLabelVisible = roomViewModel.isPowerOff();
                        timerSliderVisible = roomViewModel.isTemporaryOverlay();
                        noRemoteAccessVisible = roomViewModel.isOffline();
                        hotWaterPowerVisible = roomViewModel.isHotWaterTargetTemperature();
                        reportButtonVisible = roomViewModel.isOffline();
                        humidityVisible = roomViewModel.isClimateControlAvailable();
                        roomName = roomViewModel.getRoomName();
                        nextTextValue = roomViewModel.getNextActionText();
                        insideTemperatureVisible = roomViewModel.isHeatingOrAirConditioning();
                        settingsDisplay = roomViewModel.getSettingsDisplay();
                        transitionName = roomViewModel.getTransitionName();
                        acModeLabelVisible = roomViewModel.isAirConditioning();
                    }
                    // Each visibility flag likewise records its branch as a pair of high bits.
                    // Only two pairs are tested later: the ac-mode-label bit that gates building
                    // the mode text, and the hot-water-power bit that gates building the power
                    // text.
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= currentSetpointVisible ? 0x200000L : 0x100000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= owdIconVisible ? 0x20000000000000L : 0x10000000000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= hotWaterIconVisible ? 0x800000000000000L : 0x400000000000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= offLabelVisible ? 0x20000000L : 0x10000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= timerSliderVisible ? 0x8000000L : 0x4000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= noRemoteAccessVisible ? 0x2000000L : 0x1000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= hotWaterPowerVisible ? 0x28000000000L : 0x14000000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= reportButtonVisible ? 0x2000000000L : 0x1000000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= humidityVisible ? 0x80000000L : 0x40000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= insideTemperatureVisible ? 0x200000000000000L : 0x100000000000000L;
                    }
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        // The true-side value 0x2000200000000 includes 0x2000000000000, the bit
                        // that the mode-text step later checks. So getModeDisplay runs only when
                        // the label is visible.
                        dirtyFlags |= acModeLabelVisible ? 0x2000200000000L : 0x1000100000000L;
                    }
                    // The current setpoint, timer slider and ac-mode label use INVISIBLE, which
                    // keeps their layout space; the other views use GONE and give it up.
                    currentSetpointVisibility = currentSetpointVisible ? View.VISIBLE : View.INVISIBLE;
                    owdIconVisibility = owdIconVisible ? View.VISIBLE : View.GONE;
                    hotWaterIconVisibility = hotWaterIconVisible ? View.VISIBLE : View.GONE;
                    offLabelVisibility = offLabelVisible ? View.VISIBLE : View.GONE;
                    timerSliderVisibility = timerSliderVisible ? View.VISIBLE : View.INVISIBLE;
                    noRemoteAccessVisibility = noRemoteAccessVisible ? View.VISIBLE : View.GONE;
                    hotWaterPowerVisibility = hotWaterPowerVisible ? View.VISIBLE : View.GONE;
                    reportButtonVisibility = reportButtonVisible ? View.VISIBLE : View.GONE;
                    humidityVisibility = humidityVisible ? View.VISIBLE : View.GONE;
                    // The next-action row is shown exactly when the room supplies non-null next
                    // text, whatever its content.
                    boolean hasNextText = nextTextValue != null;
                    insideTemperatureVisibility = insideTemperatureVisible ? View.VISIBLE : View.GONE;
                    acModeLabelVisibility = acModeLabelVisible ? View.VISIBLE : View.INVISIBLE;
                    if ((dirtyFlags & 0xc0001L) != 0) {
                        dirtyFlags |= hasNextText ? 0x800000000L : 0x400000000L;
                    }
                    // The heating indicator's resource is taken from the Optional returned by the
                    // room state. The container is shown only when that resource is non-null.
                    if (heatingRequestIndicatorIcon != null) {
                        heatingRequestIndicatorIconRes = (Integer) heatingRequestIndicatorIcon.get();
                    }
                    // The swing and setting texts are built from the room state by its
                    // SettingsDisplay. With no display they stay null.
                    if (settingsDisplay != null) {
                        swingText = settingsDisplay.getSwingDisplay(roomViewModel);
                        settingTextValue = settingsDisplay.getSettingDisplay(roomViewModel);
                    }
                    nextTextVisibility = hasNextText ? View.VISIBLE : View.GONE;
                    heatingRequestIndicatorVisible = heatingRequestIndicatorIconRes != null;
                }
            }
            // Mask 0xc0008 rebinds the until text on its own LiveData change (bit 0x8), on a new
            // room model or on full invalidation.
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData viewModelUntilText = null;
                if (viewModel != null) {
                    viewModelUntilText = viewModel.getUntilTextLive();
                }
                updateLiveDataRegistration(3, viewModelUntilText);
                if (viewModelUntilText != null) {
                    untilTextValue = (CharSequence) viewModelUntilText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData viewModelControlsEnabled = null;
                if (viewModel != null) {
                    viewModelControlsEnabled = viewModel.getInteraction();
                }
                updateLiveDataRegistration(4, viewModelControlsEnabled);
                // A missing LiveData or null value unboxes to false, which disables the cancel
                // button and timer slider.
                controlsEnabled = safeUnbox(viewModelControlsEnabled != null ? (Boolean) viewModelControlsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData viewModelCancelButtonTextRes = null;
                if (viewModel != null) {
                    viewModelCancelButtonTextRes = viewModel.getCancelButton();
                }
                updateLiveDataRegistration(16, viewModelCancelButtonTextRes);
                // A missing cancel-button LiveData or value binds text resource 0.
                cancelButtonTextRes = safeUnbox(viewModelCancelButtonTextRes != null ? (Integer) viewModelCancelButtonTextRes.getValue() : null);
            }
        }

        CharSequence acModeText = null;
        // Set only when the ac-mode label is visible and a SettingsDisplay exists. Otherwise
        // acModeText stays null.
        if ((dirtyFlags & 0x2000000000000L) != 0 && settingsDisplay != null) {
            acModeText = settingsDisplay.getModeDisplay(roomViewModel);
        }
        String powerText = null;
        // Bit 0x8000000000 is part of the true-side pair for hot-water power, so getPowerText runs
        // only when that text is shown. The root view's context is passed in for text resolution.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            WidgetPowerDisplay widgetPowerDisplay = null;
            if (roomViewModel != null) {
                widgetPowerDisplay = roomViewModel.getPowerDisplay();
            }
            if (widgetPowerDisplay != null) {
                powerText = widgetPowerDisplay.getPowerText(getRoot().getContext(), roomViewModel);
            }
        }

        PowerEnum swingPower = null;
        HorizontalSwingEnum horizontalSwingValue = null;
        VerticalSwingEnum verticalSwingValue = null;
        int coolingModeIconRes = 0;
        // Mask 0x44540000400000 is the union of the six shown-side branch bits. When the room is
        // not air conditioning, none of these cooling LiveData objects are read or re-registered
        // in this block.
        if ((dirtyFlags & 0x44540000400000L) != 0) {
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                LiveData coolingSwingMode = null;
                if (coolingViewModel != null) {
                    coolingSwingMode = coolingViewModel.getSwingMode();
                }
                updateLiveDataRegistration(1, coolingSwingMode);
                if (coolingSwingMode != null) {
                    swingPower = (PowerEnum) coolingSwingMode.getValue();
                }
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                LiveData coolingHorizontalSwing = null;
                if (coolingViewModel != null) {
                    coolingHorizontalSwing = coolingViewModel.getHorizontalSwingMode();
                }
                updateLiveDataRegistration(7, coolingHorizontalSwing);
                if (coolingHorizontalSwing != null) {
                    horizontalSwingValue = (HorizontalSwingEnum) coolingHorizontalSwing.getValue();
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                LiveData coolingVerticalSwing = null;
                if (coolingViewModel != null) {
                    coolingVerticalSwing = coolingViewModel.getVerticalSwingMode();
                }
                updateLiveDataRegistration(12, coolingVerticalSwing);
                if (coolingVerticalSwing != null) {
                    verticalSwingValue = (VerticalSwingEnum) coolingVerticalSwing.getValue();
                }
            }
            // This repeats the fan speed read under the shown-side branch bit. It keeps
            // fanSpeedValue current when only room state changed and the first cooling block was
            // skipped.
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (coolingViewModel != null) {
                    coolingFanSpeed = coolingViewModel.getFanSpeed();
                }
                updateLiveDataRegistration(13, coolingFanSpeed);
                if (coolingFanSpeed != null) {
                    fanSpeedValue = (FanSpeedEnum) coolingFanSpeed.getValue();
                }
            }
            // The same applies to fan level: a room-state change alone (0x1) skips mask 0xa4000
            // but can still reach this read through 0x400000.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (coolingViewModel != null) {
                    coolingFanLevel = coolingViewModel.getFanLevel();
                }
                updateLiveDataRegistration(14, coolingFanLevel);
                if (coolingFanLevel != null) {
                    fanLevelValue = (FanLevelEnum) coolingFanLevel.getValue();
                }
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                LiveData coolingModeIconResLiveData = null;
                if (coolingViewModel != null) {
                    coolingModeIconResLiveData = coolingViewModel.getCoolingModeIconRes();
                }
                updateLiveDataRegistration(15, coolingModeIconResLiveData);
                coolingModeIconRes = safeUnbox(coolingModeIconResLiveData != null ? (Integer) coolingModeIconResLiveData.getValue() : null);
            }
        }

        // A hidden setting binds null to the fan level icon instead of the last known value, so
        // the adapter receives no enum.
        long fanLevelIconFlags = dirtyFlags & 0xe4001L;
        FanLevelEnum fanLevelIconValue = null;
        if (fanLevelIconFlags != 0) {
            fanLevelIconValue = settingsHidden ? null : fanLevelValue;
        }
        long settingsFlags = dirtyFlags & 0xc0001L;
        String hotWaterPowerText = null;
        CharSequence acModeLabelText = null;
        if (settingsFlags != 0) {
            // The hot water and ac-mode texts are taken from the computed text only when their
            // view is visible; otherwise a constant is used and the text builders are never
            // called.
            hotWaterPowerText = hotWaterPowerVisible ? powerText : "";
            acModeLabelText = acModeLabelVisible ? acModeText : "";
        }
        long horizontalSwingIconFlags = dirtyFlags & 0xe0081L;
        // The nested ternary yields null in two cases: the setting's mask is not dirty, or
        // settings are hidden. The icon setter below runs only when the mask is dirty.
        HorizontalSwingEnum horizontalSwingIconValue = horizontalSwingIconFlags != 0 ? settingsHidden ? null : horizontalSwingValue : null;
        long verticalSwingIconFlags = dirtyFlags & 0xe1001L;
        VerticalSwingEnum verticalSwingIconValue = verticalSwingIconFlags != 0 ? settingsHidden ? null : verticalSwingValue : null;
        long coolingModeIconFlags = dirtyFlags & 0xe8001L;
        // The mode icon receives resource 0 when settings are hidden. bindImageResourceOrHide gets
        // that 0 rather than a stale resource.
        int coolingModeIconResValue = coolingModeIconFlags != 0 && !settingsHidden ? coolingModeIconRes : 0;
        long swingIconFlags = dirtyFlags & 0xe0003L;
        PowerEnum swingIconValue = swingIconFlags != 0 ? settingsHidden ? null : swingPower : null;
        long fanSpeedIconFlags = dirtyFlags & 0xe2001L;
        FanSpeedEnum fanSpeedIconValue = fanSpeedIconFlags != 0 && !settingsHidden ? fanSpeedValue : null;

        // Every room-level view is pushed together under mask 0xc0001, matching the block that
        // computed these values.
        if (settingsFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acModeLabel, acModeLabelText);
            this.acModeLabel.setVisibility(acModeLabelVisibility);
            this.currentSetpoint.setVisibility(currentSetpointVisibility);
            // The visible text and its invisible helper get the same visibility, and the setting
            // text is mirrored the same way further down, so both views stay in step.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.earlyStartText, earlyStartVisible);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.earlyStartTextInvisibleHelper, earlyStartVisible);
            this.hotWaterIcon.setVisibility(hotWaterIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotWaterPower, hotWaterPowerText);
            this.hotWaterPower.setVisibility(hotWaterPowerVisibility);
            this.humidityTitle.setVisibility(humidityVisibility);
            this.humidityView.setVisibility(humidityVisibility);
            this.insideTemperature.setVisibility(insideTemperatureVisibility);
            this.insideTitle.setVisibility(insideTemperatureVisibility);
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResourceOrHide(this.ivHeatingRequestIndicator, heatingRequestIndicatorIconRes);
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.llHeatingRequestIndicatiorContainer, heatingRequestIndicatorVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, roomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, nextTextValue);
            this.nextText.setVisibility(nextTextVisibility);
            this.noRemoteAccessIcon.setVisibility(noRemoteAccessVisibility);
            this.offLabel.setVisibility(offLabelVisibility);
            this.owdIcon.setVisibility(owdIconVisibility);
            this.reportButton.setVisibility(reportButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingText, settingTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTextInvisibleHelper, settingTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swingOnOffTextview, swingText);
            this.timerSlider.setVisibility(timerSliderVisibility);
            // The troubleshooting button reuses the no-remote-access visibility; the report button
            // also follows the room's offline state.
            this.troubleshootingButton.setVisibility(noRemoteAccessVisibility);
            // setTransitionName exists only from API 21, so older platforms skip it.
            if (getBuildSdkInt() >= 21) {
                this.root.setTransitionName(transitionName);
            }
        }
        // Mask 0xc0010 applies the interaction flag to both controls together.
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.cancelButton.setEnabled(controlsEnabled);
            this.timerSlider.setEnabled(controlsEnabled);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.cancelButton, cancelButtonTextRes);
        }
        if (coolingModeIconFlags != 0) {
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResourceOrHide(this.coolingModeIcon, coolingModeIconResValue);
        }
        // Clipping to the outline is set only on full invalidation. It has no data input, and
        // setClipToOutline exists only from API 21.
        if ((dirtyFlags & 0x80000L) != 0 && getBuildSdkInt() >= 21) {
            this.currentSettingsArea.setClipToOutline(true);
        }
        // Mask 0xa4000 ties the auto label to fan-level changes, a new cooling model or full
        // invalidation.
        if ((dirtyFlags & 0xa4000L) != 0) {
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.fanLevelAutoTextview, fanLevelAuto);
        }
        if (fanLevelIconFlags != 0) {
            ViewBindingAdapter.setSettingIcon(this.fanLevelIcon, fanLevelIconValue);
        }
        if ((dirtyFlags & 0xa0004L) != 0) {
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.fanLevelIconImageview, fanLevelIconRes);
        }
        if ((dirtyFlags & 0xa0800L) != 0) {
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.fanLevelLevels, fanLevelLevelsIconRes);
        }
        if ((dirtyFlags & 0xa0040L) != 0) {
            // Sets the level on the same image that receives fanLevelLevelsIconRes, using the
            // boxed value, which may be null.
            ImageViewBindingAdapter.setImageLevel(this.fanLevelLevels, fanLevelImageLevel);
        }
        if ((dirtyFlags & 0xa2000L) != 0) {
            // The fan speed auto label and the speed level image are updated together from one fan
            // speed read.
            com.cynotor.common.ui.databinding.ViewBindingAdapter.bindVisible(this.fanSpeedAutoTextview, fanSpeedAuto);
            ImageViewBindingAdapter.setImageLevel(this.fanSpeedLevels, fanSpeedLevel);
        }
        if (fanSpeedIconFlags != 0) {
            ViewBindingAdapter.setSettingIcon(this.fanSpeedIcon, fanSpeedIconValue);
        }
        if (horizontalSwingIconFlags != 0) {
            ViewBindingAdapter.setSettingIcon(this.horizontalSwingIcon, horizontalSwingIconValue);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.horizontalSwingIconImageview, horizontalSwingIconRes);
        }
        if ((dirtyFlags & 0xa0400L) != 0) {
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.horizontalSwingOnOffTextview, horizontalSwingTextRes);
        }
        if (swingIconFlags != 0) {
            ViewBindingAdapter.setSettingIcon(this.swingIcon, swingIconValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.untilText, untilTextValue);
        }
        if (verticalSwingIconFlags != 0) {
            ViewBindingAdapter.setSettingIcon(this.verticalSwingIcon, verticalSwingIconValue);
        }
        if ((dirtyFlags & 0xa0020L) != 0) {
            com.cynotor.common.ui.databinding.ImageViewBindingAdapter.bindImageResource(this.verticalSwingIconImageview, verticalSwingIconRes);
        }
        if ((dirtyFlags & 0xa0200L) != 0) {
            com.cynotor.common.ui.databinding.TextViewBindingAdapter.bindTextResource(this.verticalSwingOnOffTextview, verticalSwingTextRes);
        }
    }

    /**
     * Dispatches a layout variable by its id to the matching setter. It returns false for ids this
     * layout does not declare, leaving the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.cynotor.BR.coolingViewModel == variableId) {
            setCoolingViewModel((com.cynotor.room.viewmodel.screen.room.cooling.CoolingViewModel) variable);
        }
        else if (com.cynotor.BR.viewModel == variableId) {
            setViewModel((com.cynotor.room.viewmodel.screen.room.RoomFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
