package com.cynotor;

public final class R {
  public static final class ViewIds {
    public static final int alexaBottomSheet = 0x7f0a004b;
    public static final int b_open_store = 0x7f0a005e;
    public static final int back_button = 0x7f0a005f;
    public static final int banner = 0x7f0a0060;
    public static final int bottomBar = 0x7f0a0068;
    public static final int bottom_bar = 0x7f0a0069;
    public static final int button = 0x7f0a0073;
    public static final int button_already_have_a_subscription = 0x7f0a0075;
    public static final int button_continue = 0x7f0a0076;
    public static final int button_feature = 0x7f0a0077;
    public static final int button_identify = 0x7f0a0078;
    public static final int button_remove_device = 0x7f0a0079;
    public static final int button_resetac = 0x7f0a007a;
    public static final int button_skip = 0x7f0a007b;
    public static final int button_submit_action = 0x7f0a007c;
    public static final int button_suspend = 0x7f0a007d;
    public static final int button_text = 0x7f0a007e;
    public static final int carousel_webview = 0x7f0a0083;
    public static final int center_image = 0x7f0a0089;
    public static final int center_image_overlay = 0x7f0a008a;
    public static final int connect_to_device_image = 0x7f0a009d;
    public static final int contact_message = 0x7f0a00a0;
    public static final int contact_title = 0x7f0a00a1;
    public static final int container = 0x7f0a00a2;
    public static final int cooling_control_bottom_optional_icon = 0x7f0a00a7;
    public static final int cooling_control_bottom_optional_label = 0x7f0a00a8;
    public static final int cooling_control_main_icon = 0x7f0a00a9;
    public static final int create_account_button = 0x7f0a00ae;
    public static final int data_transfer_terms = 0x7f0a00b5;
    public static final int dead_activate_button = 0x7f0a00b7;
    public static final int dead_restore_button = 0x7f0a00b8;
    public static final int demo_button = 0x7f0a00be;
    public static final int description = 0x7f0a00c0;
    public static final int device_connection_state_list = 0x7f0a00c6;
    public static final int device_image = 0x7f0a00c7;
    public static final int device_property_panel_image = 0x7f0a00c8;
    public static final int device_property_panel_progress = 0x7f0a00c9;
    public static final int device_property_panel_text = 0x7f0a00ca;
    public static final int device_reconnection_progress = 0x7f0a00cb;
    public static final int device_reconnection_result = 0x7f0a00cc;
    public static final int dialog_fragment = 0x7f0a00ce;
    public static final int divider = 0x7f0a00d6;
    public static final int done = 0x7f0a00d7;
    public static final int feature_image = 0x7f0a00f4;
    public static final int fl_fragment_container = 0x7f0a0102;
    public static final int fragment_container = 0x7f0a0107;
    public static final int fragment_placeholder = 0x7f0a0109;
    public static final int guideline_1 = 0x7f0a0115;
    public static final int guideline_2 = 0x7f0a0116;
    public static final int header = 0x7f0a0117;
    public static final int hvac_layout = 0x7f0a0122;
    public static final int imageViewLogo = 0x7f0a012c;
    public static final int image_device = 0x7f0a012d;
    public static final int image_feature = 0x7f0a012e;
    public static final int learn_more = 0x7f0a013d;
    public static final int linear_bottom_section = 0x7f0a0145;
    public static final int linear_bottom_section_compose = 0x7f0a0146;
    public static final int loading_indicator = 0x7f0a0149;
    public static final int loading_overlay = 0x7f0a014a;
    public static final int login_button = 0x7f0a014b;
    public static final int login_container = 0x7f0a014c;
    public static final int login_label = 0x7f0a014d;
    public static final int logo = 0x7f0a014e;
    public static final int manual_control_button = 0x7f0a0150;
    public static final int native_bottom_section = 0x7f0a01ab;
    public static final int native_impl_wrapper = 0x7f0a01ac;
    public static final int next_button = 0x7f0a01b8;
    public static final int other_terms_message = 0x7f0a01d4;
    public static final int other_terms_title = 0x7f0a01d5;
    public static final int overlay = 0x7f0a01d8;
    public static final int overlay_account_on_hold = 0x7f0a01d9;
    public static final int overlay_fragment_container = 0x7f0a01da;
    public static final int partner_description = 0x7f0a01e2;
    public static final int partner_image = 0x7f0a01e3;
    public static final int partner_message = 0x7f0a01e4;
    public static final int proceed_button = 0x7f0a01f0;
    public static final int progressBar = 0x7f0a01f1;
    public static final int progress_bar = 0x7f0a01f2;
    public static final int purpose_transfer_message = 0x7f0a01f5;
    public static final int purpose_transfer_title = 0x7f0a01f6;
    public static final int radio_button_icon = 0x7f0a01f8;
    public static final int rate_cancel_button = 0x7f0a01f9;
    public static final int rate_down_button = 0x7f0a01fa;
    public static final int rate_down_container = 0x7f0a01fb;
    public static final int rate_down_image = 0x7f0a01fc;
    public static final int rate_first_button = 0x7f0a01fd;
    public static final int rate_opinion_layout = 0x7f0a01fe;
    public static final int rate_title = 0x7f0a01ff;
    public static final int rate_up_button = 0x7f0a0200;
    public static final int rate_up_container = 0x7f0a0201;
    public static final int rate_up_image = 0x7f0a0202;
    public static final int reconnect_state_view = 0x7f0a0204;
    public static final int reconnecting_title = 0x7f0a0205;
    public static final int remote_maintenance_image = 0x7f0a0208;
    public static final int remote_maintenance_message = 0x7f0a0209;
    public static final int remote_maintenance_terms = 0x7f0a020a;
    public static final int remote_maintenance_toggle = 0x7f0a020b;
    public static final int remote_maintenance_toggle_label = 0x7f0a020c;
    public static final int remote_monitoring_image = 0x7f0a020d;
    public static final int remote_monitoring_partner_image = 0x7f0a020e;
    public static final int reset_wifi_credentials_how_to = 0x7f0a0210;
    public static final int reset_wifi_credentials_image = 0x7f0a0211;
    public static final int reset_wifi_credentials_textview = 0x7f0a0212;
    public static final int save_button = 0x7f0a021b;
    public static final int state_panel = 0x7f0a0256;
    public static final int support_message = 0x7f0a025f;
    public static final int text_device_name = 0x7f0a0278;
    public static final int text_feature = 0x7f0a0279;
    public static final int text_help = 0x7f0a027a;
    public static final int text_serial_number = 0x7f0a027e;
    public static final int text_title = 0x7f0a027f;
    public static final int textview = 0x7f0a0286;
    public static final int textview_choose_a_plan = 0x7f0a0287;
    public static final int textview_plan_type = 0x7f0a0288;
    public static final int textview_price = 0x7f0a0289;
    public static final int textview_trial = 0x7f0a028a;
    public static final int timer = 0x7f0a028c;
    public static final int title = 0x7f0a028d;
    public static final int title_bar = 0x7f0a028f;
    public static final int title_bar_textview = 0x7f0a0290;
    public static final int title_template_textview = 0x7f0a0292;
    public static final int toolbar = 0x7f0a0294;
    public static final int top_to_bottom_gradient = 0x7f0a0297;
    public static final int transfer_data_message = 0x7f0a0299;
    public static final int transfer_data_title = 0x7f0a029a;
    public static final int tv_onhold_title = 0x7f0a02a6;
    public static final int unfinished_installation_item_icon = 0x7f0a02a8;
    public static final int unfinished_installation_item_name = 0x7f0a02a9;
    public static final int unfinished_installation_item_serial_number = 0x7f0a02aa;
    public static final int username_spinner = 0x7f0a02af;
    public static final int viewPager = 0x7f0a02b2;
    public static final int viewPagerIndicator = 0x7f0a02b3;
    public static final int webViewPlaceholder = 0x7f0a02bc;
  }

  public static final class layout {
    public static final int activity_app_onboarding = 0x7f0d001c;

    public static final int activity_home = 0x7f0d001d;

    public static final int activity_installation = 0x7f0d001e;

    public static final int activity_installation_instructions = 0x7f0d001f;

    public static final int activity_onboarding = 0x7f0d0020;

    public static final int activity_reset_wifi_credentials = 0x7f0d0021;

    public static final int activity_startup = 0x7f0d0022;

    public static final int activity_unfinished_installation_details = 0x7f0d0023;

    public static final int center_image_template = 0x7f0d0026;

    public static final int device_property_panel = 0x7f0d0037;

    public static final int dialog_fragment_tadowebview = 0x7f0d0038;

    public static final int dialog_rate = 0x7f0d0039;

    public static final int fragment_aa_year_free_subscription_carousel = 0x7f0d003b;

    public static final int fragment_app_onboarding = 0x7f0d003c;

    public static final int fragment_app_onboarding_page = 0x7f0d003d;

    public static final int fragment_auto_assist_subscription_carousel = 0x7f0d003e;

    public static final int fragment_balance_hp_subscription_carousel = 0x7f0d003f;

    public static final int fragment_bhp_year_free_subscription_carousel = 0x7f0d0040;

    public static final int fragment_device_connection_successful = 0x7f0d0041;

    public static final int fragment_installation_reconnect_devices = 0x7f0d0042;

    public static final int fragment_onboarding_page = 0x7f0d0043;

    public static final int fragment_partner_data_transfer = 0x7f0d0044;

    public static final int fragment_partner_device_consent = 0x7f0d0045;

    public static final int fragment_partner_remote_installation_consent = 0x7f0d0046;

    public static final int fragment_partner_remote_maintenance_terms = 0x7f0d0047;

    public static final int fragment_srt_installation = 0x7f0d0048;

    public static final int fragment_tado_logo_placeholder = 0x7f0d0049;

    public static final int fragment_tado_webview = 0x7f0d004a;

    public static final int item_cooling_control_button = 0x7f0d004d;

    public static final int item_reconnect_device = 0x7f0d004e;

    public static final int layout_loading_screen = 0x7f0d004f;

    public static final int loading_button = 0x7f0d0050;

    public static final int logo_app_onboarding = 0x7f0d0051;

    public static final int proceed_button_template = 0x7f0d00b4;

    public static final int title_bar_template = 0x7f0d00ba;

    public static final int title_template = 0x7f0d00bb;

    public static final int unfinished_installation_item_layout = 0x7f0d00bc;

    public static final int view_subscription_card = 0x7f0d00bd;

    public static final int view_subscription_card_bhp = 0x7f0d00be;

    public static final int view_subscription_card_year_free = 0x7f0d00bf;
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0001;
  }

  public static final class raw {
    public static final int paa = 0x7f110004;
  }

  public static final class string {
    public static final int aaUpselling_monthlyCostComparison_plans_monthly_subtitle = 0x7f120000;

    public static final int aaUpselling_monthlyCostComparison_plans_saveLabel = 0x7f120001;

    public static final int aaUpselling_monthlyCostComparison_plans_title = 0x7f120002;

    public static final int aaUpselling_monthlyCostComparison_plans_yearly_subtitle = 0x7f120003;

    public static final int aaUpselling_reverseTrial_aaPanel_oneYearReactivationOffer_infoText_bodyText = 0x7f120004;

    public static final int aaUpselling_reverseTrial_aaPanel_oneYearReactivationOffer_infoText_bodyTextB = 0x7f120005;

    public static final int aaUpselling_reverseTrial_settingsScreen_bodyText = 0x7f120006;

    public static final int aaUpselling_reverseTrial_settingsScreen_bodyTextV2 = 0x7f120007;

    public static final int accessibility_appName = 0x7f120023;

    public static final int accessibility_labelDotIndexOfTotal = 0x7f120024;

    public static final int accessibility_mode_away = 0x7f120025;

    public static final int accessibility_mode_home = 0x7f120026;

    public static final int accessibility_zone_acModeSelection = 0x7f120027;

    public static final int accessibility_zone_climateReport = 0x7f120028;

    public static final int accessibility_zone_close = 0x7f120029;

    public static final int accessibility_zone_confirm = 0x7f12002a;

    public static final int accessibility_zone_hotWater = 0x7f12002b;

    public static final int accessibility_zone_insideTemperatureUnavailable = 0x7f12002c;

    public static final int accessibility_zone_manualControlActive = 0x7f12002d;

    public static final int accessibility_zone_noRemoteAccess = 0x7f12002e;

    public static final int accessibility_zone_openWindowDetected = 0x7f12002f;

    public static final int accessibility_zone_settings_ac_fanSpeedSummary = 0x7f120030;

    public static final int accessibility_zone_settings_ac_fanSpeedValue_auto = 0x7f120031;

    public static final int accessibility_zone_settings_ac_fanSpeedValue_high = 0x7f120032;

    public static final int accessibility_zone_settings_ac_fanSpeedValue_low = 0x7f120033;

    public static final int accessibility_zone_settings_ac_fanSpeedValue_medium = 0x7f120034;

    public static final int accessibility_zone_settings_ac_modeValue_auto = 0x7f120035;

    public static final int accessibility_zone_settings_ac_modeValue_cool = 0x7f120036;

    public static final int accessibility_zone_settings_ac_modeValue_dry = 0x7f120037;

    public static final int accessibility_zone_settings_ac_modeValue_fan = 0x7f120038;

    public static final int accessibility_zone_settings_ac_modeValue_heat = 0x7f120039;

    public static final int accessibility_zone_settings_ac_off = 0x7f12003a;

    public static final int accessibility_zone_settings_ac_swingSummary = 0x7f12003b;

    public static final int accessibility_zone_settings_ac_swingValue_off = 0x7f12003c;

    public static final int accessibility_zone_settings_ac_swingValue_on = 0x7f12003d;

    public static final int accessibility_zone_settings_heating_off = 0x7f12003e;

    public static final int accessibility_zone_settings_hotWater_off = 0x7f12003f;

    public static final int accessibility_zone_settings_hotWater_on = 0x7f120040;

    public static final int accessibility_zone_summary_noRemoteAccess = 0x7f120041;

    public static final int accessibility_zone_temperature = 0x7f120042;

    public static final int accessibility_zone_terminationTitle = 0x7f120043;

    public static final int account_invitation_createAccountDescription = 0x7f120044;

    public static final int account_invitation_description = 0x7f120045;

    public static final int account_invitation_invalid_description = 0x7f120046;

    public static final int account_invitation_invalid_okButton = 0x7f120047;

    public static final int account_invitation_invalid_title = 0x7f120048;

    public static final int account_invitation_reactionDifferentHome_acceptButton = 0x7f120049;

    public static final int account_invitation_reactionDifferentHome_description = 0x7f12004a;

    public static final int account_invitation_reactionDifferentHome_rejectButton = 0x7f12004b;

    public static final int account_invitation_reactionNoHome_acceptButton = 0x7f12004c;

    public static final int account_invitation_reactionNoHome_description = 0x7f12004d;

    public static final int account_invitation_reactionSameHome_continueButton = 0x7f12004e;

    public static final int account_invitation_reactionSameHome_description = 0x7f12004f;

    public static final int account_invitation_reactionSameHome_signOutButton = 0x7f120050;

    public static final int account_invitation_signInDescription = 0x7f120051;

    public static final int account_invitation_title = 0x7f120052;

    public static final int airComfort_airFreshness_acActivity_activeWithinLast24HoursMessage = 0x7f120053;

    public static final int airComfort_airFreshness_acActivity_activeWithinLast6HoursMessage = 0x7f120054;

    public static final int airComfort_airFreshness_acActivity_activeWithinLastHourMessage = 0x7f120055;

    public static final int airComfort_airFreshness_acActivity_currentlyActiveMessage = 0x7f120056;

    public static final int airComfort_airFreshness_acActivity_notActiveWithin24HoursMessage = 0x7f120057;

    public static final int airComfort_airFreshness_acActivity_recentlyActiveMessage = 0x7f120058;

    public static final int airComfort_airFreshness_fairLabel = 0x7f120059;

    public static final int airComfort_airFreshness_freshLabel = 0x7f12005a;

    public static final int airComfort_airFreshness_indoorAirLabel = 0x7f12005b;

    public static final int airComfort_airFreshness_lastOpenedWindow_notOpenedWithin24HoursMessage = 0x7f12005c;

    public static final int airComfort_airFreshness_lastOpenedWindow_openedWithinLast24HoursMessag = 0x7f12005d;

    public static final int airComfort_airFreshness_lastOpenedWindow_openedWithinLast24HoursMessage = 0x7f12005e;

    public static final int airComfort_airFreshness_lastOpenedWindow_openedWithinLast6HoursMessage = 0x7f12005f;

    public static final int airComfort_airFreshness_lastOpenedWindow_openedWithinLastHourMessage = 0x7f120060;

    public static final int airComfort_airFreshness_lastOpenedWindow_recentlyOpenedMessage = 0x7f120061;

    public static final int airComfort_airFreshness_noDataYetMessage = 0x7f120062;

    public static final int airComfort_airFreshness_title = 0x7f120063;

    public static final int airComfort_airFreshness_unknownLabel = 0x7f120064;

    public static final int airComfort_airQualityIndex_outdoorAirTextualDescription_excellentLabel = 0x7f120065;

    public static final int airComfort_airQualityIndex_outdoorAirTextualDescription_goodLabel = 0x7f120066;

    public static final int airComfort_airQualityIndex_outdoorAirTextualDescription_moderateLabel = 0x7f120067;

    public static final int airComfort_airQualityIndex_outdoorAirTextualDescription_poorLabel = 0x7f120068;

    public static final int airComfort_airQualityIndex_outdoorAirTextualDescription_veryPoorLabel = 0x7f120069;

    public static final int airComfort_airQualityIndex_scaleMaximumLabel = 0x7f12006a;

    public static final int airComfort_airQualityIndex_scaleMinimumLabel = 0x7f12006b;

    public static final int airComfort_basicSRT_messageMultipleRooms = 0x7f12006c;

    public static final int airComfort_basicSRT_messageSingleRoom = 0x7f12006d;

    public static final int airComfort_basicSRT_title = 0x7f12006e;

    public static final int airComfort_infoURL = 0x7f12006f;

    public static final int airComfort_infoURLLineX = 0x7f120070;

    public static final int airComfort_room_comfortLevel_coldLabel = 0x7f120071;

    public static final int airComfort_room_comfortLevel_comfyLabel = 0x7f120072;

    public static final int airComfort_room_comfortLevel_dryLabel = 0x7f120073;

    public static final int airComfort_room_comfortLevel_humidLabel = 0x7f120074;

    public static final int airComfort_room_comfortLevel_warmLabel = 0x7f120075;

    public static final int airComfort_room_humidityLabel = 0x7f120076;

    public static final int airComfort_room_riskOfIllnessLabel = 0x7f120077;

    public static final int airComfort_room_riskOfMoldLabel = 0x7f120078;

    public static final int airComfort_room_temperatureLabel = 0x7f120079;

    public static final int airComfort_title = 0x7f12007a;

    public static final int alert_cancel = 0x7f12007b;

    public static final int alert_retry = 0x7f12007c;

    public static final int appLandingScreens_airconditioningMoodScreen_tryDemoButton = 0x7f12007e;

    public static final int appLandingScreens_alreadyUserLabel = 0x7f12007f;

    public static final int appLandingScreens_betterClimate_message = 0x7f120080;

    public static final int appLandingScreens_createAccountButton = 0x7f120081;

    public static final int appLandingScreens_exploreDemoButton = 0x7f120082;

    public static final int appLandingScreens_heatingMoodScreen_tryDemoButton = 0x7f120083;

    public static final int appLandingScreens_saveEnergy_message = 0x7f120084;

    public static final int appLandingScreens_signinButton = 0x7f120085;

    public static final int appLandingScreens_understandYourHome_message = 0x7f120086;

    public static final int app_name = 0x7f120087;

    public static final int balance_ac_helpCenterArticles_howDoesBalanceAcWorkWithMyTariff = 0x7f120089;

    public static final int balance_ac_helpCenterArticles_whatIsBalanceAc = 0x7f12008a;

    public static final int balance_ac_label = 0x7f12008b;

    public static final int balance_ac_overview_adjustTheModeHint = 0x7f12008c;

    public static final int balance_ac_overview_enableTheFeatureHint = 0x7f12008d;

    public static final int balance_ac_overview_learnMoreHint = 0x7f12008e;

    public static final int balance_ac_overview_more_feedbackQuestion = 0x7f12008f;

    public static final int balance_ac_overview_more_title = 0x7f120090;

    public static final int balance_ac_overview_noSavingTimesScheduled = 0x7f120091;

    public static final int balance_ac_overview_savingTimesTitle = 0x7f120092;

    public static final int balance_ac_overview_scheduledSavingTimesDescription = 0x7f120093;

    public static final int balance_ac_overview_yourPriceRegion = 0x7f120094;

    public static final int balance_ac_roomDetails_createdBy = 0x7f120095;

    public static final int balance_ac_settings_description = 0x7f120096;

    public static final int balance_ac_settings_onboardingArticleLinkHeader = 0x7f120097;

    public static final int balance_ac_settings_onboardingArticleLinkText = 0x7f120098;

    public static final int balance_ac_settings_roomDisabledLabel = 0x7f120099;

    public static final int balance_ac_settings_roomEnabledLabel = 0x7f12009a;

    public static final int balance_ac_settings_roomSettings_mode_cancelButton = 0x7f12009b;

    public static final int balance_ac_settings_roomSettings_mode_comfortDescription = 0x7f12009c;

    public static final int balance_ac_settings_roomSettings_mode_comfortLabel = 0x7f12009d;

    public static final int balance_ac_settings_roomSettings_mode_ecoDescription = 0x7f12009e;

    public static final int balance_ac_settings_roomSettings_mode_ecoLabel = 0x7f12009f;

    public static final int balance_ac_settings_roomSettings_mode_saveButton = 0x7f1200a0;

    public static final int balance_ac_settings_roomSettings_mode_standardDescription = 0x7f1200a1;

    public static final int balance_ac_settings_roomSettings_mode_standardLabel = 0x7f1200a2;

    public static final int balance_ac_settings_roomTypesHint = 0x7f1200a3;

    public static final int balance_ac_subscription_activeDetails = 0x7f1200a4;

    public static final int balance_ac_subscription_cancelledDetails = 0x7f1200a5;

    public static final int balance_ac_subscription_grantedByPartner = 0x7f1200a6;

    public static final int balance_ac_subscription_grantedByTado = 0x7f1200a7;

    public static final int balance_ac_subscription_openNativeAppToPurchaseHint = 0x7f1200a8;

    public static final int balance_ac_subscription_purchaseScreen_firstBenefit = 0x7f1200a9;

    public static final int balance_ac_subscription_purchaseScreen_header = 0x7f1200aa;

    public static final int balance_ac_subscription_purchaseScreen_howDoesBalanceAcWorkWithMyTariff = 0x7f1200ab;

    public static final int balance_ac_subscription_purchaseScreen_secondBenefit = 0x7f1200ac;

    public static final int balance_ac_subscription_restoreSubscription = 0x7f1200ad;

    public static final int balance_ac_subscription_title = 0x7f1200ae;

    public static final int balance_hp_label = 0x7f1200af;

    public static final int balance_hp_overview_description = 0x7f1200b0;

    public static final int balance_hp_overview_graph_domesticHotWaterDisabled = 0x7f1200b1;

    public static final int balance_hp_overview_graph_enable = 0x7f1200b2;

    public static final int balance_hp_overview_graph_missingPrices_description = 0x7f1200b3;

    public static final int balance_hp_overview_graph_missingPrices_title = 0x7f1200b4;

    public static final int balance_hp_overview_graph_spaceHeatingDisabled = 0x7f1200b5;

    public static final int balance_hp_overview_graph_v2_description = 0x7f1200b6;

    public static final int balance_hp_overview_graph_v2_noDataDescription = 0x7f1200b7;

    public static final int balance_hp_overview_graph_v2_noDataTitle = 0x7f1200b8;

    public static final int balance_hp_overview_more_contactSupport = 0x7f1200b9;

    public static final int balance_hp_overview_more_learnMoreButton = 0x7f1200ba;

    public static final int balance_hp_settings_adjustPriceRegion_description = 0x7f1200bb;
  }
}
