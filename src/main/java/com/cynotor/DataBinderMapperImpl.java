/*
 * Turns the root view of one of 49 layouts into a new binding object, and answers tag and
 * property-name lookups. getDataBinder turns the layout id into a local number 1 to 49 through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on it, and builds the binding only when the view's tag is
 * that layout's exact string. An unknown layout gives null, while a known one with a missing or
 * wrong tag throws. getLayoutId goes from tag to layout id through InnerLayoutIdLookup, and
 * convertBrIdToString goes from BR number to name through InnerBrLookup. The lookup table, the
 * switch and the tag table must list the same layouts.
 */
package com.cynotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynotor.databinding.ActivityAppOnboardingBindingImpl;
import com.cynotor.databinding.ActivityHomeBindingImpl;
import com.cynotor.databinding.ActivityInstallationInstructionsBindingImpl;
import com.cynotor.databinding.ActivityInstallationIrRecognitionBindingImpl;
import com.cynotor.databinding.ActivityRemotePictureBindingImpl;
import com.cynotor.databinding.ActivitySelectAcBrandBindingImpl;
import com.cynotor.databinding.ActivitySelectAcModesBindingImpl;
import com.cynotor.databinding.ActivityTestCommandSetBindingImpl;
import com.cynotor.databinding.ActivityTestConfirmedCommandSetsOverviewBindingImpl;
import com.cynotor.databinding.DialogFragmentTadowebviewBindingImpl;
import com.cynotor.databinding.FragmentAaYearFreeSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentAppOnboardingBindingImpl;
import com.cynotor.databinding.FragmentAppOnboardingPageBindingImpl;
import com.cynotor.databinding.FragmentAutoAssistSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentBalanceHpSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentBhpYearFreeSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentBrandsListBindingImpl;
import com.cynotor.databinding.FragmentCaptureRemotePictureBindingImpl;
import com.cynotor.databinding.FragmentConfirmRemotePictureBindingImpl;
import com.cynotor.databinding.FragmentCoolingModesPickerBindingImpl;
import com.cynotor.databinding.FragmentFanLevelsPickerBindingImpl;
import com.cynotor.databinding.FragmentHomeAreaBindingImpl;
import com.cynotor.databinding.FragmentHorizontalSwingsPickerBindingImpl;
import com.cynotor.databinding.FragmentIdentifyRemoteModelBindingImpl;
import com.cynotor.databinding.FragmentPartnerDataTransferBindingImpl;
import com.cynotor.databinding.FragmentPartnerDeviceConsentBindingImpl;
import com.cynotor.databinding.FragmentPartnerRemoteInstallationConsentBindingImpl;
import com.cynotor.databinding.FragmentPartnerRemoteMaintenanceTermsBindingImpl;
import com.cynotor.databinding.FragmentRemotePictureInstructionsBindingImpl;
import com.cynotor.databinding.FragmentRoomBindingImpl;
import com.cynotor.databinding.FragmentRoomsAndDevicesWebViewBindingImpl;
import com.cynotor.databinding.FragmentSelectBrandBindingImpl;
import com.cynotor.databinding.FragmentSettingsSkillPageBindingImpl;
import com.cynotor.databinding.FragmentTadoWebviewBindingImpl;
import com.cynotor.databinding.FragmentTemperatureSliderBindingImpl;
import com.cynotor.databinding.FragmentTypeInBrandBindingImpl;
import com.cynotor.databinding.FragmentVerticalSwingsPickerBindingImpl;
import com.cynotor.databinding.FrameLayoutRoundedBindingImpl;
import com.cynotor.databinding.ItemAcBrandBindingImpl;
import com.cynotor.databinding.ItemCoolingControlButtonBindingImpl;
import com.cynotor.databinding.ItemHomeWifiDetectionSettingBindingImpl;
import com.cynotor.databinding.ItemHomeWifiSectionTitleBindingImpl;
import com.cynotor.databinding.ItemWifiEntryBindingImpl;
import com.cynotor.databinding.LogoAppOnboardingBindingImpl;
import com.cynotor.databinding.TimerSliderViewBindingImpl;
import com.cynotor.databinding.ViewSmartScheduleArrowsSettingLineBindingImpl;
import com.cynotor.databinding.ViewSubscriptionCardBindingImpl;
import com.cynotor.databinding.ViewSubscriptionCardBhpBindingImpl;
import com.cynotor.databinding.ViewSubscriptionCardYearFreeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers alike and they all share the static tables.
 * The outer table is filled when this class initializes, and each nested table when its class is
 * first used. Each binding it returns is built on that call and is not kept here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 49 and must stay positive and distinct.
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads any value of 0 or
     * below as "not one of ours".
     */
    private static final int LAYOUT_ACTIVITYAPPONBOARDING = 1;

    /**
     * The numbers follow the alphabetical order of the layout names, from activity_app_onboarding
     * at 1 to view_subscription_card_year_free at 49. The static puts and the switch cases both
     * use these names rather than literals, so changing a number here moves both together. A new
     * layout can take 50 without shifting any other.
     */
    private static final int LAYOUT_ACTIVITYHOME = 2;

    private static final int LAYOUT_ACTIVITYINSTALLATIONINSTRUCTIONS = 3;

    private static final int LAYOUT_ACTIVITYINSTALLATIONIRRECOGNITION = 4;

    private static final int LAYOUT_ACTIVITYREMOTEPICTURE = 5;

    private static final int LAYOUT_ACTIVITYSELECTACBRAND = 6;

    private static final int LAYOUT_ACTIVITYSELECTACMODES = 7;

    private static final int LAYOUT_ACTIVITYTESTCOMMANDSET = 8;

    private static final int LAYOUT_ACTIVITYTESTCONFIRMEDCOMMANDSETSOVERVIEW = 9;

    private static final int LAYOUT_DIALOGFRAGMENTTADOWEBVIEW = 10;

    private static final int LAYOUT_FRAGMENTAAYEARFREESUBSCRIPTIONCAROUSEL = 11;

    private static final int LAYOUT_FRAGMENTAPPONBOARDING = 12;

    private static final int LAYOUT_FRAGMENTAPPONBOARDINGPAGE = 13;

    private static final int LAYOUT_FRAGMENTAUTOASSISTSUBSCRIPTIONCAROUSEL = 14;

    private static final int LAYOUT_FRAGMENTBALANCEHPSUBSCRIPTIONCAROUSEL = 15;

    private static final int LAYOUT_FRAGMENTBHPYEARFREESUBSCRIPTIONCAROUSEL = 16;

    private static final int LAYOUT_FRAGMENTBRANDSLIST = 17;

    private static final int LAYOUT_FRAGMENTCAPTUREREMOTEPICTURE = 18;

    private static final int LAYOUT_FRAGMENTCONFIRMREMOTEPICTURE = 19;

    /**
     * Two constants with one value would not compile, because the switch in getDataBinder uses
     * each one as a case label and Java rejects duplicate labels.
     */
    private static final int LAYOUT_FRAGMENTCOOLINGMODESPICKER = 20;

    private static final int LAYOUT_FRAGMENTFANLEVELSPICKER = 21;

    private static final int LAYOUT_FRAGMENTHOMEAREA = 22;

    private static final int LAYOUT_FRAGMENTHORIZONTALSWINGSPICKER = 23;

    private static final int LAYOUT_FRAGMENTIDENTIFYREMOTEMODEL = 24;

    private static final int LAYOUT_FRAGMENTPARTNERDATATRANSFER = 25;

    private static final int LAYOUT_FRAGMENTPARTNERDEVICECONSENT = 26;

    private static final int LAYOUT_FRAGMENTPARTNERREMOTEINSTALLATIONCONSENT = 27;

    private static final int LAYOUT_FRAGMENTPARTNERREMOTEMAINTENANCETERMS = 28;

    private static final int LAYOUT_FRAGMENTREMOTEPICTUREINSTRUCTIONS = 29;

    private static final int LAYOUT_FRAGMENTROOM = 30;

    private static final int LAYOUT_FRAGMENTROOMSANDDEVICESWEBVIEW = 31;

    private static final int LAYOUT_FRAGMENTSELECTBRAND = 32;

    private static final int LAYOUT_FRAGMENTSETTINGSSKILLPAGE = 33;

    private static final int LAYOUT_FRAGMENTTADOWEBVIEW = 34;

    private static final int LAYOUT_FRAGMENTTEMPERATURESLIDER = 35;

    private static final int LAYOUT_FRAGMENTTYPEINBRAND = 36;

    private static final int LAYOUT_FRAGMENTVERTICALSWINGSPICKER = 37;

    private static final int LAYOUT_FRAMELAYOUTROUNDED = 38;

    private static final int LAYOUT_ITEMACBRAND = 39;

    private static final int LAYOUT_ITEMCOOLINGCONTROLBUTTON = 40;

    private static final int LAYOUT_ITEMHOMEWIFIDETECTIONSETTING = 41;

    private static final int LAYOUT_ITEMHOMEWIFISECTIONTITLE = 42;

    private static final int LAYOUT_ITEMWIFIENTRY = 43;

    private static final int LAYOUT_LOGOAPPONBOARDING = 44;

    private static final int LAYOUT_TIMERSLIDERVIEW = 45;

    private static final int LAYOUT_VIEWSMARTSCHEDULEARROWSSETTINGLINE = 46;

    private static final int LAYOUT_VIEWSUBSCRIPTIONCARD = 47;

    private static final int LAYOUT_VIEWSUBSCRIPTIONCARDBHP = 48;

    /**
     * 49 is the highest number and also the entry count used to size INTERNAL_LAYOUT_ID_LOOKUP and
     * InnerLayoutIdLookup.sKeys. A fiftieth layout needs a constant, a put in the static block
     * below, a case with its tag string, and a tag entry in InnerLayoutIdLookup. Raising the
     * capacities is optional, since both tables grow when full.
     */
    private static final int LAYOUT_VIEWSUBSCRIPTIONCARDYEARFREE = 49;

    /**
     * The capacity of 49 equals the number of entries put below, so filling the table needs no
     * resizing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

    static {
        // Keys are the R.layout constants that callers pass as layoutId, and values are the local
        // numbers above. Only the two getDataBinder overloads read this table; getLayoutId uses
        // InnerLayoutIdLookup instead. A layout listed here but missing there can therefore be
        // bound, but getLayoutId cannot find it from its tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_app_onboarding, LAYOUT_ACTIVITYAPPONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_installation_instructions, LAYOUT_ACTIVITYINSTALLATIONINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_installation_ir_recognition, LAYOUT_ACTIVITYINSTALLATIONIRRECOGNITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_remote_picture, LAYOUT_ACTIVITYREMOTEPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_select_ac_brand, LAYOUT_ACTIVITYSELECTACBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_select_ac_modes, LAYOUT_ACTIVITYSELECTACMODES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_test_command_set, LAYOUT_ACTIVITYTESTCOMMANDSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_test_confirmed_command_sets_overview, LAYOUT_ACTIVITYTESTCONFIRMEDCOMMANDSETSOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.dialog_fragment_tadowebview, LAYOUT_DIALOGFRAGMENTTADOWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_aa_year_free_subscription_carousel, LAYOUT_FRAGMENTAAYEARFREESUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_app_onboarding, LAYOUT_FRAGMENTAPPONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_app_onboarding_page, LAYOUT_FRAGMENTAPPONBOARDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_auto_assist_subscription_carousel, LAYOUT_FRAGMENTAUTOASSISTSUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_balance_hp_subscription_carousel, LAYOUT_FRAGMENTBALANCEHPSUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_bhp_year_free_subscription_carousel, LAYOUT_FRAGMENTBHPYEARFREESUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_brands_list, LAYOUT_FRAGMENTBRANDSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_capture_remote_picture, LAYOUT_FRAGMENTCAPTUREREMOTEPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_confirm_remote_picture, LAYOUT_FRAGMENTCONFIRMREMOTEPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_cooling_modes_picker, LAYOUT_FRAGMENTCOOLINGMODESPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_fan_levels_picker, LAYOUT_FRAGMENTFANLEVELSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_home_area, LAYOUT_FRAGMENTHOMEAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_horizontal_swings_picker, LAYOUT_FRAGMENTHORIZONTALSWINGSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_identify_remote_model, LAYOUT_FRAGMENTIDENTIFYREMOTEMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_data_transfer, LAYOUT_FRAGMENTPARTNERDATATRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_device_consent, LAYOUT_FRAGMENTPARTNERDEVICECONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_remote_installation_consent, LAYOUT_FRAGMENTPARTNERREMOTEINSTALLATIONCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_remote_maintenance_terms, LAYOUT_FRAGMENTPARTNERREMOTEMAINTENANCETERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_remote_picture_instructions, LAYOUT_FRAGMENTREMOTEPICTUREINSTRUCTIONS);
        // A put whose key is already present replaces the old value. If two R.layout names shared
        // one value, the later put would win and the earlier layout would be sent to the later
        // layout's case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_rooms_and_devices_web_view, LAYOUT_FRAGMENTROOMSANDDEVICESWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_select_brand, LAYOUT_FRAGMENTSELECTBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_settings_skill_page, LAYOUT_FRAGMENTSETTINGSSKILLPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_tado_webview, LAYOUT_FRAGMENTTADOWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_temperature_slider, LAYOUT_FRAGMENTTEMPERATURESLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_type_in_brand, LAYOUT_FRAGMENTTYPEINBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_vertical_swings_picker, LAYOUT_FRAGMENTVERTICALSWINGSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.frame_layout_rounded, LAYOUT_FRAMELAYOUTROUNDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.item_ac_brand, LAYOUT_ITEMACBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.item_cooling_control_button, LAYOUT_ITEMCOOLINGCONTROLBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.item_home_wifi_detection_setting, LAYOUT_ITEMHOMEWIFIDETECTIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.item_home_wifi_section_title, LAYOUT_ITEMHOMEWIFISECTIONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.item_wifi_entry, LAYOUT_ITEMWIFIENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.logo_app_onboarding, LAYOUT_LOGOAPPONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.timer_slider_view, LAYOUT_TIMERSLIDERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.view_smart_schedule_arrows_setting_line, LAYOUT_VIEWSMARTSCHEDULEARROWSSETTINGLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.view_subscription_card, LAYOUT_VIEWSUBSCRIPTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.view_subscription_card_bhp, LAYOUT_VIEWSUBSCRIPTIONCARDBHP);
        // After this last put the table holds 49 entries, one per constant, and no code in this
        // class writes to it again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.view_subscription_card_year_free, LAYOUT_VIEWSUBSCRIPTIONCARDYEARFREE);
    }

    /**
     * Lists the other mappers this one depends on: exactly one, the base-adapters mapper from the
     * androidx data-binding library. A new list is built on each call, so a caller that changes
     * the returned list does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance on each call; this class keeps no reference to it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Goes from layout id to binding in three steps: look up the id, check the root view's tag,
     * construct. Example: with layoutId equal to R.layout.activity_home, the lookup yields 2, the
     * tag must be "layout/activity_home_0", and an ActivityHomeBindingImpl is returned. With an id
     * not in the table, the lookup yields 0 and the result is null without the view being read at
     * all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // layoutId is used only as a lookup key. The switch below runs on the local number, so the
        // case labels stay small fixed integers whatever values the R.layout constants have.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 or below skips the tag check and the switch and falls through to return
        // null, so views of layouts outside this table are not required to carry a tag.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view only. The constructors below receive the same
            // view and component as passed in.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag throws a plain RuntimeException, not the IllegalArgumentException
                // used for a wrong tag, so a caller that catches only IllegalArgumentException
                // does not catch this one.
                throw new RuntimeException("view must have a tag");
            }
            // Every number stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here, and every case
            // ends in a return or a throw, so none falls through to the next. A number added to
            // the table without a case would match nothing and reach return null.
            switch(localizedLayoutId) {
                // Each case follows one pattern: compare the tag with the single string accepted
                // for that layout, build the matching BindingImpl on a match, and throw otherwise.
                // The accepted string is "layout/" plus the layout name plus "_0". The same
                // strings are the keys of InnerLayoutIdLookup, so changing one needs the same
                // change in the other.
                case  LAYOUT_ACTIVITYAPPONBOARDING: {
                    // The literal sits on the left of equals, so a tag of any type can be compared
                    // without a cast. A non-String tag, such as an Integer, never equals the
                    // string and goes to the throw below.
                    if ("layout/activity_app_onboarding_0".equals(tag)) {
                        return new ActivityAppOnboardingBindingImpl(component, view);
                    }
                    // The message ends with the tag's string form. For example, a tag of
                    // "layout/activity_app_onboarding_1" gives "The tag for
                    // activity_app_onboarding is invalid. Received:
                    // layout/activity_app_onboarding_1".
                    throw new IllegalArgumentException("The tag for activity_app_onboarding is invalid. Received: " + tag);
                }
                // The match is exact and case-sensitive: "layout/activity_home_0" passes, while
                // "layout/activity_home_1" or "Layout/activity_home_0" throws.
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINSTALLATIONINSTRUCTIONS: {
                    if ("layout/activity_installation_instructions_0".equals(tag)) {
                        return new ActivityInstallationInstructionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_installation_instructions is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINSTALLATIONIRRECOGNITION: {
                    if ("layout/activity_installation_ir_recognition_0".equals(tag)) {
                        return new ActivityInstallationIrRecognitionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_installation_ir_recognition is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREMOTEPICTURE: {
                    if ("layout/activity_remote_picture_0".equals(tag)) {
                        return new ActivityRemotePictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_remote_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTACBRAND: {
                    if ("layout/activity_select_ac_brand_0".equals(tag)) {
                        return new ActivitySelectAcBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_ac_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTACMODES: {
                    if ("layout/activity_select_ac_modes_0".equals(tag)) {
                        return new ActivitySelectAcModesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_ac_modes is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTESTCOMMANDSET: {
                    if ("layout/activity_test_command_set_0".equals(tag)) {
                        return new ActivityTestCommandSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_command_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTESTCONFIRMEDCOMMANDSETSOVERVIEW: {
                    if ("layout/activity_test_confirmed_command_sets_overview_0".equals(tag)) {
                        return new ActivityTestConfirmedCommandSetsOverviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_confirmed_command_sets_overview is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTADOWEBVIEW: {
                    if ("layout/dialog_fragment_tadowebview_0".equals(tag)) {
                        return new DialogFragmentTadowebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_tadowebview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAAYEARFREESUBSCRIPTIONCAROUSEL: {
                    if ("layout/fragment_aa_year_free_subscription_carousel_0".equals(tag)) {
                        return new FragmentAaYearFreeSubscriptionCarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_aa_year_free_subscription_carousel is invalid. Received: " + tag);
                }
                // fragment_app_onboarding and fragment_app_onboarding_page (case 13) are separate
                // layouts. Because equals compares whole strings, the tag
                // "layout/fragment_app_onboarding_page_0" fails here even though it starts with
                // this layout's name. It is accepted only when passed with its own layout id.
                case  LAYOUT_FRAGMENTAPPONBOARDING: {
                    if ("layout/fragment_app_onboarding_0".equals(tag)) {
                        return new FragmentAppOnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPONBOARDINGPAGE: {
                    if ("layout/fragment_app_onboarding_page_0".equals(tag)) {
                        return new FragmentAppOnboardingPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_onboarding_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAUTOASSISTSUBSCRIPTIONCAROUSEL: {
                    if ("layout/fragment_auto_assist_subscription_carousel_0".equals(tag)) {
                        return new FragmentAutoAssistSubscriptionCarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auto_assist_subscription_carousel is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBALANCEHPSUBSCRIPTIONCAROUSEL: {
                    if ("layout/fragment_balance_hp_subscription_carousel_0".equals(tag)) {
                        return new FragmentBalanceHpSubscriptionCarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_balance_hp_subscription_carousel is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBHPYEARFREESUBSCRIPTIONCAROUSEL: {
                    if ("layout/fragment_bhp_year_free_subscription_carousel_0".equals(tag)) {
                        return new FragmentBhpYearFreeSubscriptionCarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bhp_year_free_subscription_carousel is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBRANDSLIST: {
                    if ("layout/fragment_brands_list_0".equals(tag)) {
                        return new FragmentBrandsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brands_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAPTUREREMOTEPICTURE: {
                    if ("layout/fragment_capture_remote_picture_0".equals(tag)) {
                        return new FragmentCaptureRemotePictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_capture_remote_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONFIRMREMOTEPICTURE: {
                    if ("layout/fragment_confirm_remote_picture_0".equals(tag)) {
                        return new FragmentConfirmRemotePictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_confirm_remote_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOOLINGMODESPICKER: {
                    if ("layout/fragment_cooling_modes_picker_0".equals(tag)) {
                        return new FragmentCoolingModesPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cooling_modes_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFANLEVELSPICKER: {
                    if ("layout/fragment_fan_levels_picker_0".equals(tag)) {
                        return new FragmentFanLevelsPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fan_levels_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEAREA: {
                    if ("layout/fragment_home_area_0".equals(tag)) {
                        return new FragmentHomeAreaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_area is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHORIZONTALSWINGSPICKER: {
                    if ("layout/fragment_horizontal_swings_picker_0".equals(tag)) {
                        return new FragmentHorizontalSwingsPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_horizontal_swings_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIDENTIFYREMOTEMODEL: {
                    if ("layout/fragment_identify_remote_model_0".equals(tag)) {
                        return new FragmentIdentifyRemoteModelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_identify_remote_model is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPARTNERDATATRANSFER: {
                    if ("layout/fragment_partner_data_transfer_0".equals(tag)) {
                        return new FragmentPartnerDataTransferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_partner_data_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPARTNERDEVICECONSENT: {
                    if ("layout/fragment_partner_device_consent_0".equals(tag)) {
                        return new FragmentPartnerDeviceConsentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_partner_device_consent is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPARTNERREMOTEINSTALLATIONCONSENT: {
                    if ("layout/fragment_partner_remote_installation_consent_0".equals(tag)) {
                        return new FragmentPartnerRemoteInstallationConsentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_partner_remote_installation_consent is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPARTNERREMOTEMAINTENANCETERMS: {
                    if ("layout/fragment_partner_remote_maintenance_terms_0".equals(tag)) {
                        return new FragmentPartnerRemoteMaintenanceTermsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_partner_remote_maintenance_terms is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREMOTEPICTUREINSTRUCTIONS: {
                    if ("layout/fragment_remote_picture_instructions_0".equals(tag)) {
                        return new FragmentRemotePictureInstructionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_remote_picture_instructions is invalid. Received: " + tag);
                }
                // The case is chosen by layoutId, not by the tag. A view tagged
                // "layout/fragment_rooms_and_devices_web_view_0" passed with the fragment_room id
                // therefore throws here, rather than being sent on to case 31.
                case  LAYOUT_FRAGMENTROOM: {
                    if ("layout/fragment_room_0".equals(tag)) {
                        return new FragmentRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOMSANDDEVICESWEBVIEW: {
                    if ("layout/fragment_rooms_and_devices_web_view_0".equals(tag)) {
                        return new FragmentRoomsAndDevicesWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rooms_and_devices_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTBRAND: {
                    if ("layout/fragment_select_brand_0".equals(tag)) {
                        return new FragmentSelectBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGSSKILLPAGE: {
                    if ("layout/fragment_settings_skill_page_0".equals(tag)) {
                        return new FragmentSettingsSkillPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_skill_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTADOWEBVIEW: {
                    if ("layout/fragment_tado_webview_0".equals(tag)) {
                        return new FragmentTadoWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tado_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEMPERATURESLIDER: {
                    if ("layout/fragment_temperature_slider_0".equals(tag)) {
                        return new FragmentTemperatureSliderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_temperature_slider is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTYPEINBRAND: {
                    if ("layout/fragment_type_in_brand_0".equals(tag)) {
                        return new FragmentTypeInBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_type_in_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVERTICALSWINGSPICKER: {
                    if ("layout/fragment_vertical_swings_picker_0".equals(tag)) {
                        return new FragmentVerticalSwingsPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vertical_swings_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMELAYOUTROUNDED: {
                    if ("layout/frame_layout_rounded_0".equals(tag)) {
                        return new FrameLayoutRoundedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frame_layout_rounded is invalid. Received: " + tag);
                }
                // Each call constructs a new binding and nothing is cached in this class, so
                // binding the same item view twice yields two separate objects.
                case  LAYOUT_ITEMACBRAND: {
                    if ("layout/item_ac_brand_0".equals(tag)) {
                        return new ItemAcBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ac_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOOLINGCONTROLBUTTON: {
                    if ("layout/item_cooling_control_button_0".equals(tag)) {
                        return new ItemCoolingControlButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cooling_control_button is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEWIFIDETECTIONSETTING: {
                    if ("layout/item_home_wifi_detection_setting_0".equals(tag)) {
                        return new ItemHomeWifiDetectionSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_wifi_detection_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOMEWIFISECTIONTITLE: {
                    if ("layout/item_home_wifi_section_title_0".equals(tag)) {
                        return new ItemHomeWifiSectionTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_wifi_section_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFIENTRY: {
                    if ("layout/item_wifi_entry_0".equals(tag)) {
                        return new ItemWifiEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_entry is invalid. Received: " + tag);
                }
                // Three layouts end in app_onboarding: activity_ (1), fragment_ (12) and logo_
                // (44). Each has its own case and its own full tag string, so none accepts
                // another's tag.
                case  LAYOUT_LOGOAPPONBOARDING: {
                    if ("layout/logo_app_onboarding_0".equals(tag)) {
                        return new LogoAppOnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for logo_app_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMERSLIDERVIEW: {
                    if ("layout/timer_slider_view_0".equals(tag)) {
                        return new TimerSliderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for timer_slider_view is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSMARTSCHEDULEARROWSSETTINGLINE: {
                    if ("layout/view_smart_schedule_arrows_setting_line_0".equals(tag)) {
                        return new ViewSmartScheduleArrowsSettingLineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_smart_schedule_arrows_setting_line is invalid. Received: " + tag);
                }
                // view_subscription_card, its _bhp form (48) and its _year_free form (49) are
                // three layouts with three exact tags. A card view must be passed with the layout
                // id that matches its own tag, or the call throws.
                case  LAYOUT_VIEWSUBSCRIPTIONCARD: {
                    if ("layout/view_subscription_card_0".equals(tag)) {
                        return new ViewSubscriptionCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subscription_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSUBSCRIPTIONCARDBHP: {
                    if ("layout/view_subscription_card_bhp_0".equals(tag)) {
                        return new ViewSubscriptionCardBhpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subscription_card_bhp is invalid. Received: " + tag);
                }
                // Last case. With it, each of the numbers 1 to 49 has exactly one case.
                case  LAYOUT_VIEWSUBSCRIPTIONCARDYEARFREE: {
                    if ("layout/view_subscription_card_year_free_0".equals(tag)) {
                        return new ViewSubscriptionCardYearFreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subscription_card_year_free is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case
        // returns or throws. A null result means this mapper has no binding for that layout.
        return null;
    }

    /**
     * Takes several views for one layoutId and inspects only views[0]. A null or empty array
     * returns null before any lookup. For a layout in the table, an untagged first view throws.
     * Every other path returns null, because no binding is built from an array here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before views[0] is read, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException. A non-empty array whose first element is null still
        // fails at getTag when the layout is known.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload; an id absent from the table goes straight to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; later views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the name stored under localId in InnerBrLookup, such as "viewModel" for 12 or "_all"
     * for 0. An id outside 0 to 16 has no entry, and SparseArray.get returns null for it.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first read of InnerBrLookup.sKeys is what initializes that nested class and runs its
        // static block, so its table is filled on first use.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The layout id for a root tag such as "layout/activity_home_0", or 0 for a tag of no layout
     * here.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked first, so a null tag returns 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        // Looks up the whole string as a key, so "layout/item_wifi_entry_0" finds
        // R.layout.item_wifi_entry, while "layout/item_wifi_entry_1" or "item_wifi_entry" finds
        // nothing. The first call also initializes InnerLayoutIdLookup and fills its map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives a null Integer. The check turns it into 0 rather than unboxing null,
        // which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps each binding property id back to its name, using the same numbers as BR. A capacity of
     * 17 covers ids 0 through 16. Changing an id in BR without changing it here leaves the two
     * tables disagreeing.
     */
    public static class InnerBrLookup {
        /**
         * Package-private and filled only by the static block below; InnerBrLookup itself never
         * writes to it afterwards. Each key is the value of the BR field whose name is stored
         * under it.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(17);

        static {
            // Key 0 is "_all", matching BR._all, so convertBrIdToString(0) returns this string.
            sKeys.put(0, "_all");
            sKeys.put(1, "canGoBack");
            sKeys.put(2, "checked");
            sKeys.put(3, "onActivateClick");
            sKeys.put(4, "pageItem");
            sKeys.put(5, "planType");
            sKeys.put(6, "price");
            sKeys.put(7, "priceValue");
            sKeys.put(8, "saveAmountText");
            sKeys.put(9, "saveVisible");
            sKeys.put(10, "trial");
            sKeys.put(11, "view");
            sKeys.put(12, "viewModel");
            // From 13 on, the names no longer follow alphabetical order (coolingViewModel comes
            // after viewModel), so the order here carries no meaning. Each key only has to equal
            // the BR constant of the same name.
            sKeys.put(13, "coolingViewModel");
            sKeys.put(14, "page");
            sKeys.put(15, "transitionName");
            // Highest key 16, the last of the 17 entries the initial capacity was sized for.
            sKeys.put(16, "viewHolder");
        }
    }

    /**
     * Maps root-view tag strings to R.layout constants, the reverse of the tag checks in
     * getDataBinder. Its keys must be exactly the strings the switch accepts. A tag listed here
     * but rejected there would let getLayoutId return a layout id whose binding then throws.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Capacity 49 equals the number of tag entries below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout
            // constant of that name. So getLayoutId("layout/activity_app_onboarding_0") returns
            // R.layout.activity_app_onboarding, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 1.
            sKeys.put("layout/activity_app_onboarding_0", com.cynotor.R.layout.activity_app_onboarding);
            sKeys.put("layout/activity_home_0", com.cynotor.R.layout.activity_home);
            sKeys.put("layout/activity_installation_instructions_0", com.cynotor.R.layout.activity_installation_instructions);
            sKeys.put("layout/activity_installation_ir_recognition_0", com.cynotor.R.layout.activity_installation_ir_recognition);
            sKeys.put("layout/activity_remote_picture_0", com.cynotor.R.layout.activity_remote_picture);
            sKeys.put("layout/activity_select_ac_brand_0", com.cynotor.R.layout.activity_select_ac_brand);
            sKeys.put("layout/activity_select_ac_modes_0", com.cynotor.R.layout.activity_select_ac_modes);
            sKeys.put("layout/activity_test_command_set_0", com.cynotor.R.layout.activity_test_command_set);
            sKeys.put("layout/activity_test_confirmed_command_sets_overview_0", com.cynotor.R.layout.activity_test_confirmed_command_sets_overview);
            sKeys.put("layout/dialog_fragment_tadowebview_0", com.cynotor.R.layout.dialog_fragment_tadowebview);
            sKeys.put("layout/fragment_aa_year_free_subscription_carousel_0", com.cynotor.R.layout.fragment_aa_year_free_subscription_carousel);
            sKeys.put("layout/fragment_app_onboarding_0", com.cynotor.R.layout.fragment_app_onboarding);
            sKeys.put("layout/fragment_app_onboarding_page_0", com.cynotor.R.layout.fragment_app_onboarding_page);
            sKeys.put("layout/fragment_auto_assist_subscription_carousel_0", com.cynotor.R.layout.fragment_auto_assist_subscription_carousel);
            sKeys.put("layout/fragment_balance_hp_subscription_carousel_0", com.cynotor.R.layout.fragment_balance_hp_subscription_carousel);
            sKeys.put("layout/fragment_bhp_year_free_subscription_carousel_0", com.cynotor.R.layout.fragment_bhp_year_free_subscription_carousel);
            sKeys.put("layout/fragment_brands_list_0", com.cynotor.R.layout.fragment_brands_list);
            sKeys.put("layout/fragment_capture_remote_picture_0", com.cynotor.R.layout.fragment_capture_remote_picture);
            sKeys.put("layout/fragment_confirm_remote_picture_0", com.cynotor.R.layout.fragment_confirm_remote_picture);
            sKeys.put("layout/fragment_cooling_modes_picker_0", com.cynotor.R.layout.fragment_cooling_modes_picker);
            sKeys.put("layout/fragment_fan_levels_picker_0", com.cynotor.R.layout.fragment_fan_levels_picker);
            sKeys.put("layout/fragment_home_area_0", com.cynotor.R.layout.fragment_home_area);
            sKeys.put("layout/fragment_horizontal_swings_picker_0", com.cynotor.R.layout.fragment_horizontal_swings_picker);
            sKeys.put("layout/fragment_identify_remote_model_0", com.cynotor.R.layout.fragment_identify_remote_model);
            sKeys.put("layout/fragment_partner_data_transfer_0", com.cynotor.R.layout.fragment_partner_data_transfer);
            sKeys.put("layout/fragment_partner_device_consent_0", com.cynotor.R.layout.fragment_partner_device_consent);
            sKeys.put("layout/fragment_partner_remote_installation_consent_0", com.cynotor.R.layout.fragment_partner_remote_installation_consent);
            sKeys.put("layout/fragment_partner_remote_maintenance_terms_0", com.cynotor.R.layout.fragment_partner_remote_maintenance_terms);
            sKeys.put("layout/fragment_remote_picture_instructions_0", com.cynotor.R.layout.fragment_remote_picture_instructions);
            sKeys.put("layout/fragment_room_0", com.cynotor.R.layout.fragment_room);
            sKeys.put("layout/fragment_rooms_and_devices_web_view_0", com.cynotor.R.layout.fragment_rooms_and_devices_web_view);
            sKeys.put("layout/fragment_select_brand_0", com.cynotor.R.layout.fragment_select_brand);
            sKeys.put("layout/fragment_settings_skill_page_0", com.cynotor.R.layout.fragment_settings_skill_page);
            sKeys.put("layout/fragment_tado_webview_0", com.cynotor.R.layout.fragment_tado_webview);
            sKeys.put("layout/fragment_temperature_slider_0", com.cynotor.R.layout.fragment_temperature_slider);
            sKeys.put("layout/fragment_type_in_brand_0", com.cynotor.R.layout.fragment_type_in_brand);
            sKeys.put("layout/fragment_vertical_swings_picker_0", com.cynotor.R.layout.fragment_vertical_swings_picker);
            sKeys.put("layout/frame_layout_rounded_0", com.cynotor.R.layout.frame_layout_rounded);
            sKeys.put("layout/item_ac_brand_0", com.cynotor.R.layout.item_ac_brand);
            sKeys.put("layout/item_cooling_control_button_0", com.cynotor.R.layout.item_cooling_control_button);
            sKeys.put("layout/item_home_wifi_detection_setting_0", com.cynotor.R.layout.item_home_wifi_detection_setting);
            sKeys.put("layout/item_home_wifi_section_title_0", com.cynotor.R.layout.item_home_wifi_section_title);
            sKeys.put("layout/item_wifi_entry_0", com.cynotor.R.layout.item_wifi_entry);
            sKeys.put("layout/logo_app_onboarding_0", com.cynotor.R.layout.logo_app_onboarding);
            sKeys.put("layout/timer_slider_view_0", com.cynotor.R.layout.timer_slider_view);
            sKeys.put("layout/view_smart_schedule_arrows_setting_line_0", com.cynotor.R.layout.view_smart_schedule_arrows_setting_line);
            sKeys.put("layout/view_subscription_card_0", com.cynotor.R.layout.view_subscription_card);
            sKeys.put("layout/view_subscription_card_bhp_0", com.cynotor.R.layout.view_subscription_card_bhp);
            // Last of 49 entries. A repeated key would replace the earlier value and leave the map
            // one entry short, since HashMap.put overwrites.
            sKeys.put("layout/view_subscription_card_year_free_0", com.cynotor.R.layout.view_subscription_card_year_free);
        }
    }
}
