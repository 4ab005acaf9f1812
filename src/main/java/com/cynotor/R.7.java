package com.cynotor;

public final class R {
    public static final class string {
        public static final int version = 2131888904;
        public static final int tariff_featureEnergyReadings_consumptionPerHour = 2131888748;
        public static final int tariff_featureEnergyReadings_consumptionTitle = 2131888749;
        public static final int tariff_featureEnergyReadings_dailyAchievedPrice = 2131888750;
        public static final int tariff_featureEnergyReadings_electricityPrice = 2131888751;
        public static final int tariff_featureEnergyReadings_feedIn = 2131888752;
        public static final int tariff_featureEnergyReadings_feedInPerDay = 2131888753;
        public static final int tariff_featureEnergyReadings_feedInPerHour = 2131888754;
        public static final int tariff_featureEnergyReadings_feedInTitle = 2131888755;
        public static final int tariff_featureEnergyReadings_genericError_description = 2131888756;
        public static final int tariff_featureEnergyReadings_genericError_title = 2131888757;
        public static final int tariff_featureEnergyReadings_hourlyElectricityPrice = 2131888758;
        public static final int tariff_featureEnergyReadings_incompleteData_description = 2131888759;
        public static final int tariff_featureEnergyReadings_infoText = 2131888760;
        public static final int tariff_featureEnergyReadings_info_consumptionDescription = 2131888761;
        public static final int tariff_featureEnergyReadings_info_consumptionTitle = 2131888762;
        public static final int tariff_featureEnergyReadings_info_feedInDescription = 2131888763;
        public static final int tariff_featureEnergyReadings_info_feedInTitle = 2131888764;
        public static final int tariff_featureEnergyReadings_info_priceDescription = 2131888765;
        public static final int tariff_featureEnergyReadings_info_priceTitle = 2131888766;
        public static final int tariff_featureEnergyReadings_marketLocation = 2131888767;
        public static final int tariff_featureEnergyReadings_meteringPoint = 2131888768;
        public static final int tariff_featureEnergyReadings_noData_description = 2131888769;
        public static final int tariff_featureEnergyReadings_noData_title = 2131888770;
        public static final int tariff_featureEnergyReadings_noHeatingInsights_subtitle = 2131888771;
        public static final int tariff_featureEnergyReadings_noHeatingInsights_title = 2131888772;
        public static final int tariff_featureEnergyReadings_noHourlyData_description = 2131888773;
        public static final int tariff_featureEnergyReadings_noHourlyData_title = 2131888774;
        public static final int tariff_featureEnergyReadings_noMeteringPoints_description = 2131888775;
        public static final int tariff_featureEnergyReadings_noMonthlyData_description = 2131888776;
        public static final int tariff_featureEnergyReadings_outOfDeliveryRange_description = 2131888777;
        public static final int tariff_featureEnergyReadings_supplyNotStartedYet_description = 2131888778;
        public static final int tariff_featureEnergyReadings_supplyNotStartedYet_title = 2131888779;
        public static final int tariff_featureEnergyReadings_waitingForData_description = 2131888780;
        public static final int tariff_featureEnergyReadings_waitingForData_title = 2131888781;
        public static final int tariff_featureTariffLink_assetSelection_description = 2131888782;
        public static final int tariff_featureTariffLink_assetSelection_joinExistingHomeButton = 2131888783;
        public static final int tariff_featureTariffLink_assetSelection_options_devices = 2131888784;
        public static final int tariff_featureTariffLink_assetSelection_options_tariff = 2131888785;
        public static final int tariff_featureTariffLink_assetSelection_panel_title = 2131888786;
        public static final int tariff_featureTariffLink_assetSelection_title = 2131888787;
        public static final int tariff_featureTariffLink_emailSent_description_parapgraph1 = 2131888788;
        public static final int tariff_featureTariffLink_emailSent_description_parapgraph2 = 2131888789;
        public static final int tariff_featureTariffLink_emailSent_description_parapgraph3 = 2131888790;
        public static final int tariff_featureTariffLink_emailSent_panel_title = 2131888791;
        public static final int tariff_featureTariffLink_emailSent_retryButton = 2131888792;
        public static final int tariff_featureTariffLink_emailSent_title = 2131888793;
        public static final int tariff_featureTariffLink_start_continue_button = 2131888794;
        public static final int tariff_featureTariffLink_start_customerNumber_placeHolder = 2131888795;
        public static final int tariff_featureTariffLink_start_error_accountNotResolved = 2131888796;
        public static final int tariff_featureTariffLink_start_error_awattarAccountAlreadyLinked = 2131888797;
        public static final int tariff_featureTariffLink_start_error_invalidCustomerNumber = 2131888798;
        public static final int tariff_featureTariffLink_start_error_tadoAccountAlreadyLinked = 2131888799;
        public static final int tariff_featureTariffLink_start_panel_description = 2131888800;
        public static final int tariff_featureTariffLink_start_panel_title = 2131888801;
        public static final int tariff_featureTariffLink_start_title = 2131888802;
        public static final int tariff_featureTariffLink_verification_error_awattarAccountAlreadyLinked_description = 2131888803;
        public static final int tariff_featureTariffLink_verification_error_awattarAccountAlreadyLinked_primaryButtonLabel = 2131888804;
        public static final int tariff_featureTariffLink_verification_error_awattarAccountAlreadyLinked_title = 2131888805;
        public static final int tariff_featureTariffLink_verification_error_generic_description_paragraph1 = 2131888806;
        public static final int tariff_featureTariffLink_verification_error_generic_description_paragraph2 = 2131888807;
        public static final int tariff_featureTariffLink_verification_error_generic_primaryButtonLabel_retryAddingTariff = 2131888808;
        public static final int tariff_featureTariffLink_verification_error_generic_primaryButtonLabel_retryVerification = 2131888809;
        public static final int tariff_featureTariffLink_verification_error_generic_title = 2131888810;
        public static final int tariff_featureTariffLink_verification_error_tadoAccountAlreadyLinked_description = 2131888811;
        public static final int tariff_featureTariffLink_verification_error_tadoAccountAlreadyLinked_primaryButtonLabel = 2131888812;
        public static final int tariff_featureTariffLink_verification_error_tadoAccountAlreadyLinked_title = 2131888813;
        public static final int tariff_featureTariffLink_verification_error_tokenAccountMismatch_description_paragraph1 = 2131888814;
        public static final int tariff_featureTariffLink_verification_error_tokenAccountMismatch_description_paragraph2 = 2131888815;
        public static final int tariff_featureTariffLink_verification_error_tokenAccountMismatch_description_paragraph3 = 2131888816;
        public static final int tariff_featureTariffLink_verification_error_tokenAccountMismatch_primaryButtonLabel = 2131888817;
        public static final int tariff_featureTariffLink_verification_error_tokenAccountMismatch_secondaryButtonLabel = 2131888818;
        public static final int tariff_featureTariffLink_verification_error_tokenAccountMismatch_title = 2131888819;
        public static final int tariff_featureTariffLink_verification_success_description = 2131888820;
        public static final int tariff_featureTariffLink_verification_success_primaryButtonLabel = 2131888821;
        public static final int tariff_featureTariffLink_verification_success_title = 2131888822;
        public static final int tariff_featureTariffLink_verification_title = 2131888823;
        public static final int tariff_featureTariffSettings_accountLinkingSection_addElectricityTariffButtonLabel = 2131888824;
        public static final int tariff_featureTariffSettings_accountLinkingSection_existingLink = 2131888825;
        public static final int tariff_featureTariffSettings_accountLinkingSection_headline = 2131888826;
        public static final int tariff_featureTariffSettings_accountLinkingSection_noExistingLink = 2131888827;
        public static final int tariff_featureTariffSettings_accountLinkingSection_unlinkCustomerNumberButtonLabel = 2131888828;
        public static final int tariff_featureTariffSettings_accountLinkingSection_unlinkCustomerNumberDescription = 2131888829;
        public static final int tariff_featureTariffSettings_title = 2131888830;
        public static final int tariff_surveyText = 2131888831;
        public static final int tariff_survey_inputTextPlaceholder = 2131888832;
        public static final int tariff_survey_starRatingLeftLabel = 2131888833;
        public static final int tariff_survey_starRatingRightLabel = 2131888834;
        public static final int tutorials_doneButton = 2131888838;
        public static final int tutorials_skipButton = 2131888839;
        public static final int tutorials_smartSchedule_away_text = 2131888840;
        public static final int tutorials_smartSchedule_coolingAway_text = 2131888841;
        public static final int tutorials_smartSchedule_coolingHome_text = 2131888842;
        public static final int tutorials_smartSchedule_home_text = 2131888843;
        public static final int tutorials_smartSchedule_settings_text = 2131888844;
        public static final int tutorials_smartSchedule_title = 2131888845;
        public static final int userConsent_dataTransfer_otherTermsMessage = 2131888846;
        public static final int userConsent_dataTransfer_otherTermsTitle = 2131888847;
        public static final int userConsent_dataTransfer_privacyPolicyURL = 2131888848;
        public static final int userConsent_dataTransfer_purposeOfTransferMessage = 2131888849;
        public static final int userConsent_dataTransfer_purposeOfTransferTitle = 2131888850;
        public static final int userConsent_dataTransfer_title = 2131888851;
        public static final int userConsent_dataTransfer_transferredDataMessage = 2131888852;
        public static final int userConsent_dataTransfer_transferredDataTitle = 2131888853;
        public static final int userConsent_partnerDevice_acceptAndContinueButton = 2131888854;
        public static final int userConsent_partnerDevice_consent = 2131888855;
        public static final int userConsent_partnerDevice_dataTransferTermsButton = 2131888856;
        public static final int userConsent_partnerDevice_subtitle = 2131888857;
        public static final int userConsent_remoteMaintenance_changeInSettingsDescription = 2131888858;
        public static final int userConsent_remoteMaintenance_description = 2131888859;
        public static final int userConsent_remoteMaintenance_message = 2131888860;
        public static final int userConsent_remoteMaintenance_nextButton = 2131888861;
        public static final int userConsent_remoteMaintenance_remoteMaintenanceToggleLabel = 2131888862;
        public static final int userConsent_remoteMaintenance_saveButton = 2131888863;
        public static final int userConsent_remoteMaintenance_terms_contactMessage = 2131888864;
        public static final int userConsent_remoteMaintenance_terms_contactTitle = 2131888865;
        public static final int userConsent_remoteMaintenance_terms_otherTermsMessage = 2131888866;
        public static final int userConsent_remoteMaintenance_terms_otherTermsTitle = 2131888867;
        public static final int userConsent_remoteMaintenance_terms_privacyPolicyURL = 2131888868;
        public static final int userConsent_remoteMaintenance_terms_purposeOfTransferMessage = 2131888869;
        public static final int userConsent_remoteMaintenance_terms_purposeOfTransferTitle = 2131888870;
        public static final int userConsent_remoteMaintenance_terms_title = 2131888871;
        public static final int userConsent_remoteMaintenance_terms_transferedDataMessage = 2131888872;
        public static final int userConsent_remoteMaintenance_terms_transferedDataTitle = 2131888873;
        public static final int userConsent_remoteMaintenance_title = 2131888874;
        public static final int userConsent_remoteMaintenance_viewTermsButton = 2131888875;
        public static final int userConsent_services_acceptButton = 2131888876;
        public static final int userConsent_services_acceptMessage = 2131888877;
        public static final int userConsent_services_description = 2131888878;
        public static final int userConsent_services_partnerServicesMessage = 2131888879;
        public static final int userConsent_services_serviceAgreement_acceptAllButton = 2131888880;
        public static final int userConsent_services_serviceAgreement_boilerDiagnostics_description = 2131888881;
        public static final int userConsent_services_serviceAgreement_boilerDiagnostics_sharedDataPoints = 2131888882;
        public static final int userConsent_services_serviceAgreement_boilerDiagnostics_title = 2131888883;
        public static final int userConsent_services_serviceAgreement_description = 2131888884;
        public static final int userConsent_services_serviceAgreement_detailsButton = 2131888885;
        public static final int userConsent_services_serviceAgreement_saveButton = 2131888886;
        public static final int userConsent_services_serviceAgreement_sharedDataDescription = 2131888887;
        public static final int userConsent_services_serviceAgreement_title = 2131888888;
        public static final int userConsent_services_settingsButton = 2131888889;
        public static final int userConsent_services_title = 2131888890;
        public static final int userConsent_updatedTermsAndConditions_acceptButton = 2131888891;
        public static final int userConsent_updatedTermsAndConditions_laterButton = 2131888892;
        public static final int userConsent_updatedTermsAndConditions_otherTermsMessage = 2131888893;
        public static final int userConsent_updatedTermsAndConditions_otherTermsTitle = 2131888894;
        public static final int userConsent_updatedTermsAndConditions_partnerTitle = 2131888895;
        public static final int userConsent_updatedTermsAndConditions_purposeOfTransferMessage = 2131888896;
        public static final int userConsent_updatedTermsAndConditions_purposeOfTransferTitle = 2131888897;
        public static final int userConsent_updatedTermsAndConditions_summaryMessage = 2131888898;
        public static final int userConsent_updatedTermsAndConditions_summaryTitle = 2131888899;
        public static final int userConsent_updatedTermsAndConditions_transferredDataMessage = 2131888900;
        public static final int userConsent_updatedTermsAndConditions_transferredDataTitle = 2131888901;
    }

    public static final class style {
        public static final int AppOnBoardingDescriptionText = 2131951627;
        public static final int AutoAssistSubscriptionCardView = 2131951628;
        public static final int BaseTheme = 2131951912;
        public static final int BaseThemeV27 = 2131951913;
        public static final int BlueIndeterminateHorizontalProgressBar = 2131951914;
        public static final int BorderlessButton = 2131951915;
        public static final int ButtonPrimary = 2131951916;
        public static final int ButtonPrimary_DoryBlue = 2131951917;
        public static final int ButtonRounded = 2131951918;
        public static final int MyTheme_ActionBar_SubTitleTextStyle = 2131951945;
        public static final int MyTheme_ActionBar_TitleTextStyle = 2131951946;
        public static final int PreferenceStyle = 2131951987;
        public static final int SettingsActionBar = 2131952010;
        public static final int SettingsActionBarStyle = 2131952011;
        public static final int SettingsActionBarStyleNormalControl = 2131952012;
        public static final int Tado = 2131952075;
        public static final int Tado_Billing = 2131952076;
        public static final int Tado_Billing_Widget = 2131952077;
        public static final int Tado_Billing_Widget_Text = 2131952078;
        public static final int Tado_Button_Rounded = 2131952079;
        public static final int Tado_Button_Rounded_Blue = 2131952080;
        public static final int Tado_Button_Rounded_Orange = 2131952081;
        public static final int Tado_Button_Rounded_Orange_Light = 2131952082;
        public static final int Tado_Button_Transparent = 2131952083;
        public static final int Tado_Home = 2131952084;
        public static final int Tado_Home_Theme = 2131952085;
        public static final int Tado_NoActionBar = 2131952086;
        public static final int Tado_OnBoarding = 2131952087;
        public static final int Tado_OnBoarding_Text = 2131952088;
        public static final int Tado_OnBoarding_Text_Orange = 2131952089;
        public static final int Tado_User_Consent = 2131952090;
        public static final int Tado_User_Consent_Header = 2131952091;
        public static final int Tado_User_Consent_Header_Installation = 2131952092;
        public static final int Tado_User_Consent_SubHeader = 2131952093;
        public static final int Tado_User_Consent_SubHeader_Installation = 2131952094;
        public static final int Tado_User_Consent_SubText = 2131952095;
        public static final int Tado_User_Consent_SubText_Installation = 2131952096;
        public static final int Tado_User_Consent_SubText_Label = 2131952097;
        public static final int Tado_User_Consent_SubText_Link = 2131952098;
        public static final int Theme_CustomSplash = 2131952246;
        public static final int Theme_DeviceListTheme = 2131952253;
        public static final int Theme_InstallCoolingTheme = 2131952254;
        public static final int Theme_InstallSrtTheme = 2131952255;
        public static final int Theme_MyTheme = 2131952333;
        public static final int Theme_OnBoarding = 2131952334;
        public static final int Theme_Splash = 2131952336;
        public static final int Theme_Transparent = 2131952340;
        public static final int auto_assist_subscription_already_have_subscription = 2131952839;
        public static final int auto_assist_subscription_choose_plan = 2131952840;
        public static final int bodyStyle1 = 2131952841;
        public static final int cooling_installation_process_button = 2131952842;
        public static final int installation_process_button = 2131952843;
        public static final int largeTitle = 2131952844;
        public static final int scrollbar_style = 2131952853;
    }

    public static final class xml {
        public static final int _generated_res_locale_config = 2132082688;
        public static final int cooling_installation_process_button_text_color = 2132082690;
        public static final int network_security_config = 2132082693;
        public static final int webview_file_provider_paths = 2132082694;
    }

    public static final class styleable {
        public static final int[] CoolingControlButton = { 2130968708, 2130968709, 2130968710, 2130969390 };
        // aapt resource value: 0
        public static final int CoolingControlButton_bottomOptionalIcon = 0;
        // aapt resource value: 1
        public static final int CoolingControlButton_bottomOptionalIconLevel = 1;
        // aapt resource value: 2
        public static final int CoolingControlButton_bottomOptionalLabel = 2;
        // aapt resource value: 3
        public static final int CoolingControlButton_mainIcon = 3;

        public static final int[] LoadingView = { 2130969020, 2130969074, 2130969083, 2130969117, 2130969118, 2130969449, 2130969665, 2130969666, 2130969815 };
        // aapt resource value: 0
        public static final int LoadingView_doneIcon = 0;
        // aapt resource value: 1
        public static final int LoadingView_errorIcon = 1;
        // aapt resource value: 2
        public static final int LoadingView_expandDelay = 2;
        // aapt resource value: 3
        public static final int LoadingView_firstStageDelay = 3;
        // aapt resource value: 4
        public static final int LoadingView_firstStagePercentage = 4;
        // aapt resource value: 5
        public static final int LoadingView_maxHeight = 5;
        // aapt resource value: 6
        public static final int LoadingView_secondStageDelay = 6;
        // aapt resource value: 7
        public static final int LoadingView_secondStagePercentage = 7;
        // aapt resource value: 8
        public static final int LoadingView_text = 8;

        public static final int[] RepairServicesListItemButton = { 2130968733, 2130968741 };
        // aapt resource value: 0
        public static final int RepairServicesListItemButton_buttonIcon = 0;
        // aapt resource value: 1
        public static final int RepairServicesListItemButton_buttonText = 1;

        public static final int[] SmartScheduleArrowSettingView = { 2130969360, 2130969548, 2130969549 };
        // aapt resource value: 0
        public static final int SmartScheduleArrowSettingView_leftIcon = 0;
        // aapt resource value: 1
        public static final int SmartScheduleArrowSettingView_optionalRightIcon = 1;
        // aapt resource value: 2
        public static final int SmartScheduleArrowSettingView_optionalRightText = 2;

        public static final int[] SmartScheduleToggleSettingView = { 2130969361, 2130969362, 2130969644, 2130969645, 2130969926 };
        // aapt resource value: 0
        public static final int SmartScheduleToggleSettingView_leftIconOff = 0;
        // aapt resource value: 1
        public static final int SmartScheduleToggleSettingView_leftIconOn = 1;
        // aapt resource value: 2
        public static final int SmartScheduleToggleSettingView_rightTextOff = 2;
        // aapt resource value: 3
        public static final int SmartScheduleToggleSettingView_rightTextOn = 3;
        // aapt resource value: 4
        public static final int SmartScheduleToggleSettingView_toggleOn = 4;

        public static final int[] TadoCustomFontTextView = { 2130968972, 2130968974, 2130968980 };
        // aapt resource value: 0
        public static final int TadoCustomFontTextView_customEmptyString = 0;
        // aapt resource value: 1
        public static final int TadoCustomFontTextView_customFont = 1;
        // aapt resource value: 2
        public static final int TadoCustomFontTextView_customTextSize = 2;

        public static final int[] TadoStateTemperatureView = { 2130968687, 2130968987, 2130968994, 2130968995, 2130969021, 2130969053, 2130969153 };
        // aapt resource value: 0
        public static final int TadoStateTemperatureView_baseTextSize = 0;
        // aapt resource value: 1
        public static final int TadoStateTemperatureView_decimalTextSize = 1;
        // aapt resource value: 2
        public static final int TadoStateTemperatureView_degreeSymbolVisible = 2;
        // aapt resource value: 3
        public static final int TadoStateTemperatureView_degreeTextSize = 3;
        // aapt resource value: 4
        public static final int TadoStateTemperatureView_dotTextSize = 4;
        // aapt resource value: 5
        public static final int TadoStateTemperatureView_emptyString = 5;
        // aapt resource value: 6
        public static final int TadoStateTemperatureView_font = 6;

        public static final int[] TadoTemperaturePickerView = { 2130968964, 2130969453, 2130969469, 2130969597, 2130969616, 2130969752 };
        // aapt resource value: 0
        public static final int TadoTemperaturePickerView_currentTemperature = 0;
        // aapt resource value: 1
        public static final int TadoTemperaturePickerView_maxValue = 1;
        // aapt resource value: 2
        public static final int TadoTemperaturePickerView_minValue = 2;
        // aapt resource value: 3
        public static final int TadoTemperaturePickerView_precision = 3;
        // aapt resource value: 4
        public static final int TadoTemperaturePickerView_pressAndHoldEnabled = 4;
        // aapt resource value: 5
        public static final int TadoTemperaturePickerView_step = 5;

        public static final int[] TadoZoneSettingsView = { 2130968656, 2130969677 };
        // aapt resource value: 0
        public static final int TadoZoneSettingsView_backgroundColor = 0;
        // aapt resource value: 1
        public static final int TadoZoneSettingsView_settingsLayoutHeight = 1;

        public static final int[] TimeTextView = { 2130969009, 2130969196, 2130969471, 2130969537, 2130969675 };
        // aapt resource value: 0
        public static final int TimeTextView_digitsStyle = 0;
        // aapt resource value: 1
        public static final int TimeTextView_hourSeparator = 1;
        // aapt resource value: 2
        public static final int TimeTextView_minutesSeparator = 2;
        // aapt resource value: 3
        public static final int TimeTextView_numSpaces = 3;
        // aapt resource value: 4
        public static final int TimeTextView_separatorStyle = 4;

        public static final int[] TimerSliderView = { 2130968961, 2130969467, 2130969620 };
        // aapt resource value: 0
        public static final int TimerSliderView_counterVisible = 0;
        // aapt resource value: 1
        public static final int TimerSliderView_minTimeLabel = 1;
        // aapt resource value: 2
        public static final int TimerSliderView_progressBarVisible = 2;

        public static final int[] ToolBarIcon = { 2130968839 };
        // aapt resource value: 0
        public static final int ToolBarIcon_close_color = 0;
    }
}
