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
import com.cynotor.databinding.DialogFragmentTadowebviewBindingImpl;
import com.cynotor.databinding.FragmentAaYearFreeSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentAppOnboardingBindingImpl;
import com.cynotor.databinding.FragmentAppOnboardingPageBindingImpl;
import com.cynotor.databinding.FragmentAutoAssistSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentBalanceHpSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentBhpYearFreeSubscriptionCarouselBindingImpl;
import com.cynotor.databinding.FragmentPartnerDataTransferBindingImpl;
import com.cynotor.databinding.FragmentPartnerDeviceConsentBindingImpl;
import com.cynotor.databinding.FragmentPartnerRemoteInstallationConsentBindingImpl;
import com.cynotor.databinding.FragmentPartnerRemoteMaintenanceTermsBindingImpl;
import com.cynotor.databinding.FragmentTadoWebviewBindingImpl;
import com.cynotor.databinding.ItemCoolingControlButtonBindingImpl;
import com.cynotor.databinding.LogoAppOnboardingBindingImpl;
import com.cynotor.databinding.ViewSubscriptionCardBhpBindingImpl;
import com.cynotor.databinding.ViewSubscriptionCardBindingImpl;
import com.cynotor.databinding.ViewSubscriptionCardYearFreeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout resource id plus its inflated root view into the matching binding class. Layouts
 * it does not know give null, and a root tag that does not match throws. Adding a layout takes a
 * constant, a lookup entry, a switch case and an InnerLayoutIdLookup key, all kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 20 and must stay positive and distinct.
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads any value of 0 or
     * below as "not one of ours".
     */
    private static final int LAYOUT_ACTIVITYAPPONBOARDING = 1;

    private static final int LAYOUT_ACTIVITYHOME = 2;

    private static final int LAYOUT_ACTIVITYINSTALLATIONINSTRUCTIONS = 3;

    private static final int LAYOUT_DIALOGFRAGMENTTADOWEBVIEW = 4;

    private static final int LAYOUT_FRAGMENTAAYEARFREESUBSCRIPTIONCAROUSEL = 5;

    private static final int LAYOUT_FRAGMENTAPPONBOARDING = 6;

    private static final int LAYOUT_FRAGMENTAPPONBOARDINGPAGE = 7;

    private static final int LAYOUT_FRAGMENTAUTOASSISTSUBSCRIPTIONCAROUSEL = 8;

    private static final int LAYOUT_FRAGMENTBALANCEHPSUBSCRIPTIONCAROUSEL = 9;

    private static final int LAYOUT_FRAGMENTBHPYEARFREESUBSCRIPTIONCAROUSEL = 10;

    private static final int LAYOUT_FRAGMENTPARTNERDATATRANSFER = 11;

    private static final int LAYOUT_FRAGMENTPARTNERDEVICECONSENT = 12;

    private static final int LAYOUT_FRAGMENTPARTNERREMOTEINSTALLATIONCONSENT = 13;

    private static final int LAYOUT_FRAGMENTPARTNERREMOTEMAINTENANCETERMS = 14;

    private static final int LAYOUT_FRAGMENTTADOWEBVIEW = 15;

    private static final int LAYOUT_ITEMCOOLINGCONTROLBUTTON = 16;

    private static final int LAYOUT_LOGOAPPONBOARDING = 17;

    private static final int LAYOUT_VIEWSUBSCRIPTIONCARD = 18;

    private static final int LAYOUT_VIEWSUBSCRIPTIONCARDBHP = 19;

    private static final int LAYOUT_VIEWSUBSCRIPTIONCARDYEARFREE = 20;

    /**
     * The capacity of 20 equals the number of entries put below, so filling the table needs no
     * resizing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Keys are R.layout ids and values are the local numbers above. For example,
        // activity_home's resource id maps to 2, which selects the LAYOUT_ACTIVITYHOME case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_app_onboarding, LAYOUT_ACTIVITYAPPONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.activity_installation_instructions, LAYOUT_ACTIVITYINSTALLATIONINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.dialog_fragment_tadowebview, LAYOUT_DIALOGFRAGMENTTADOWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_aa_year_free_subscription_carousel, LAYOUT_FRAGMENTAAYEARFREESUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_app_onboarding, LAYOUT_FRAGMENTAPPONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_app_onboarding_page, LAYOUT_FRAGMENTAPPONBOARDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_auto_assist_subscription_carousel, LAYOUT_FRAGMENTAUTOASSISTSUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_balance_hp_subscription_carousel, LAYOUT_FRAGMENTBALANCEHPSUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_bhp_year_free_subscription_carousel, LAYOUT_FRAGMENTBHPYEARFREESUBSCRIPTIONCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_data_transfer, LAYOUT_FRAGMENTPARTNERDATATRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_device_consent, LAYOUT_FRAGMENTPARTNERDEVICECONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_remote_installation_consent, LAYOUT_FRAGMENTPARTNERREMOTEINSTALLATIONCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_partner_remote_maintenance_terms, LAYOUT_FRAGMENTPARTNERREMOTEMAINTENANCETERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.fragment_tado_webview, LAYOUT_FRAGMENTTADOWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.item_cooling_control_button, LAYOUT_ITEMCOOLINGCONTROLBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.logo_app_onboarding, LAYOUT_LOGOAPPONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.view_subscription_card, LAYOUT_VIEWSUBSCRIPTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.view_subscription_card_bhp, LAYOUT_VIEWSUBSCRIPTIONCARDBHP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cynotor.R.layout.view_subscription_card_year_free, LAYOUT_VIEWSUBSCRIPTIONCARDYEARFREE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Chains the base adapters mapper so lookups can also reach the bindings it knows.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId with no entry comes back as 0, which skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to this mapper. A missing tag is an
            // error here, not a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so no case falls through. A known
            // layout never reaches the final return, and no default branch is needed.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAPPONBOARDING: {
                    // The tag must equal "layout/" + layout name + "_0" exactly. The literal sits
                    // on the left of equals, so a tag of another type simply fails the match and
                    // is reported.
                    if ("layout/activity_app_onboarding_0".equals(tag)) {
                        return new ActivityAppOnboardingBindingImpl(component, view);
                    }
                    // The message includes the received tag so a mismatched root view can be
                    // identified.
                    throw new IllegalArgumentException("The tag for activity_app_onboarding is invalid. Received: " + tag);
                }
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
                case  LAYOUT_FRAGMENTTADOWEBVIEW: {
                    if ("layout/fragment_tado_webview_0".equals(tag)) {
                        return new FragmentTadoWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tado_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOOLINGCONTROLBUTTON: {
                    if ("layout/item_cooling_control_button_0".equals(tag)) {
                        return new ItemCoolingControlButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cooling_control_button is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGOAPPONBOARDING: {
                    if ("layout/logo_app_onboarding_0".equals(tag)) {
                        return new LogoAppOnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for logo_app_onboarding is invalid. Received: " + tag);
                }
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
                case  LAYOUT_VIEWSUBSCRIPTIONCARDYEARFREE: {
                    if ("layout/view_subscription_card_year_free_0".equals(tag)) {
                        return new ViewSubscriptionCardYearFreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subscription_card_year_free is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, including 0.
        return null;
    }

    /**
     * Variant for a layout inflated as several root views. A null or empty array returns null
     * before any lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method; an unknown id is 0 and skips the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked. A known layout with no tag there throws
            // RuntimeException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case here builds a binding from several views, so a known layout with a tagged first
        // view still yields null.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The layout id for a root tag such as "layout/activity_home_0", or 0 for a tag of no layout
     * here.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps each binding property id back to its name, using the same numbers as BR. A capacity of
     * 13 covers ids 0 through 12. Changing an id in BR without changing it here leaves the two
     * tables disagreeing.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            // Id 0 is "_all", matching BR._all.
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
        }
    }

    /**
     * Reverse lookup from a root tag string to its R.layout id. The keys are the same tag strings
     * getDataBinder compares against, so a renamed layout must be updated in both places.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Capacity 20 equals the number of tag entries below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            sKeys.put("layout/activity_app_onboarding_0", com.cynotor.R.layout.activity_app_onboarding);
            sKeys.put("layout/activity_home_0", com.cynotor.R.layout.activity_home);
            sKeys.put("layout/activity_installation_instructions_0", com.cynotor.R.layout.activity_installation_instructions);
            sKeys.put("layout/dialog_fragment_tadowebview_0", com.cynotor.R.layout.dialog_fragment_tadowebview);
            sKeys.put("layout/fragment_aa_year_free_subscription_carousel_0", com.cynotor.R.layout.fragment_aa_year_free_subscription_carousel);
            sKeys.put("layout/fragment_app_onboarding_0", com.cynotor.R.layout.fragment_app_onboarding);
            sKeys.put("layout/fragment_app_onboarding_page_0", com.cynotor.R.layout.fragment_app_onboarding_page);
            sKeys.put("layout/fragment_auto_assist_subscription_carousel_0", com.cynotor.R.layout.fragment_auto_assist_subscription_carousel);
            sKeys.put("layout/fragment_balance_hp_subscription_carousel_0", com.cynotor.R.layout.fragment_balance_hp_subscription_carousel);
            sKeys.put("layout/fragment_bhp_year_free_subscription_carousel_0", com.cynotor.R.layout.fragment_bhp_year_free_subscription_carousel);
            sKeys.put("layout/fragment_partner_data_transfer_0", com.cynotor.R.layout.fragment_partner_data_transfer);
            sKeys.put("layout/fragment_partner_device_consent_0", com.cynotor.R.layout.fragment_partner_device_consent);
            sKeys.put("layout/fragment_partner_remote_installation_consent_0", com.cynotor.R.layout.fragment_partner_remote_installation_consent);
            sKeys.put("layout/fragment_partner_remote_maintenance_terms_0", com.cynotor.R.layout.fragment_partner_remote_maintenance_terms);
            sKeys.put("layout/fragment_tado_webview_0", com.cynotor.R.layout.fragment_tado_webview);
            sKeys.put("layout/item_cooling_control_button_0", com.cynotor.R.layout.item_cooling_control_button);
            sKeys.put("layout/logo_app_onboarding_0", com.cynotor.R.layout.logo_app_onboarding);
            sKeys.put("layout/view_subscription_card_0", com.cynotor.R.layout.view_subscription_card);
            sKeys.put("layout/view_subscription_card_bhp_0", com.cynotor.R.layout.view_subscription_card_bhp);
            sKeys.put("layout/view_subscription_card_year_free_0", com.cynotor.R.layout.view_subscription_card_year_free);
        }
    }
}
