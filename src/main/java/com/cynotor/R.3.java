package com.cynotor;

public final class R {

    public static final class string {
        public static final int installation_sacc_acSpecs_title = 2131887413;

        public static final int installation_sacc_acSpecs_remoteControlType_title = 2131887408;

        public static final int installation_sacc_acSpecs_remoteControlType_withDisplayLabel = 2131887409;

        public static final int installation_sacc_acSpecs_remoteControlType_withoutDisplayLabel = 2131887410;

        public static final int installation_sacc_acSpecs_specificationTitle = 2131887412;

        public static final int installation_sacc_acSpecs_specificationDescription = 2131887411;

        public static final int installation_sacc_acSpecs_remoteControlModel_title = 2131887403;

        public static final int installation_sacc_acSpecs_remoteControlModel_description = 2131887401;

        public static final int installation_sacc_acSpecs_remoteControlModel_modelPlaceholder = 2131887402;

        public static final int installation_sacc_acSpecs_remoteControlModel_confirmButton = 2131887400;

        public static final int installation_sacc_acSpecs_remoteControlPhoto_title = 2131887407;

        public static final int installation_sacc_acSpecs_remoteControlPhoto_description = 2131887404;

        public static final int installation_sacc_acSpecs_remoteControlPhoto_takePhotoButton = 2131887406;

        public static final int installation_sacc_acSpecs_remoteControlPhoto_skipButton = 2131887405;

        public static final int installation_sacc_firmwareUpdate_title = 2131887482;

        public static final int installation_sacc_firmwareUpdate_description = 2131887479;

        public static final int installation_sacc_firmwareUpdate_message = 2131887480;

        public static final int installation_sacc_firmwareUpdate_updatingLabel = 2131887485;

        public static final int installation_sacc_firmwareUpdate_successLabel = 2131887481;

        public static final int installation_sacc_firmwareUpdate_confirmButton = 2131887478;

        public static final int installation_sacc_firmwareUpdate_troubleshootingButton = 2131887483;

        public static final int installation_sacc_firmwareUpdate_troubleshootingURL = 2131887484;

        public static final int installation_sacc_connectWifi_powerSupply_title = 2131887417;

        public static final int installation_sacc_connectWifi_powerSupply_description = 2131887415;

        public static final int installation_sacc_connectWifi_powerSupply_message = 2131887416;

        public static final int installation_sacc_connectWifi_powerSupply_confirmButton = 2131887414;

        public static final int installation_sacc_connectWifi_serverConnection_title = 2131887429;

        public static final int installation_sacc_connectWifi_serverConnection_connecting_title = 2131887428;

        public static final int installation_sacc_connectWifi_serverConnection_connecting_message = 2131887427;

        public static final int installation_sacc_connectWifi_serverConnection_connecting_checkConnectionLabel = 2131887422;

        public static final int installation_sacc_connectWifi_serverConnection_connecting_connectingLabel = 2131887423;

        public static final int installation_sacc_connectWifi_serverConnection_connecting_longConnectionTimeout_title = 2131887425;

        public static final int installation_sacc_connectWifi_serverConnection_connecting_longConnectionTimeout_message = 2131887424;

        public static final int installation_sacc_connectWifi_serverConnection_connecting_longConnectionTimeout_troubleshootingButton = 2131887426;

        public static final int installation_sacc_connectWifi_serverConnection_troubleshooting_title = 2131887432;

        public static final int installation_sacc_connectWifi_serverConnection_troubleshooting_message = 2131887431;

        public static final int installation_sacc_connectWifi_serverConnection_troubleshooting_troubleshootingLabel = 2131887434;

        public static final int installation_sacc_connectWifi_serverConnection_troubleshooting_troubleshootingButton = 2131887433;

        public static final int installation_sacc_connectWifi_serverConnection_troubleshooting_troubleshootingURL = 2131887435;

        public static final int installation_sacc_connectWifi_serverConnection_troubleshooting_confirmButton = 2131887430;

        public static final int installation_sacc_connectWifi_serverConnection_connected_title = 2131887421;

        public static final int installation_sacc_connectWifi_serverConnection_connected_message = 2131887419;

        public static final int installation_sacc_connectWifi_serverConnection_connected_successLabel = 2131887420;

        public static final int installation_sacc_connectWifi_serverConnection_connected_confirmButton = 2131887418;

        public static final int installation_sacc_connectWifi_wifiSetup_title = 2131887458;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_title = 2131887475;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_networkField = 2131887473;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_passwordField = 2131887474;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_confirmButton = 2131887462;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_chooseWifi_message = 2131887460;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_chooseWifi_errors_noWifiFoundError = 2131887459;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_chooseWifi_wifiNotListedButton = 2131887461;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_message = 2131887467;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_securityField = 2131887469;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_openSecurityLabel = 2131887468;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_wepSecurityLabel = 2131887470;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_wpaSecurityLabel = 2131887472;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_wpa2SecurityLabel = 2131887471;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_cancelButton = 2131887463;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_errors_networkFieldEmptyError = 2131887464;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_errors_passwordFieldEmptyError = 2131887465;

        public static final int installation_sacc_connectWifi_wifiSetup_wifiCredentials_customWifi_errors_passwordFieldMinimumLengthError = 2131887466;

        public static final int installation_sacc_connectWifi_wifiSetup_locationPermission_allowButton = 2131887456;

        public static final int installation_sacc_connectWifi_wifiSetup_locationPermission_cancelButton = 2131887457;

        public static final int installation_sacc_connectWifi_wifiSetup_connectingToDevice_description = 2131887438;

        public static final int installation_sacc_connectWifi_wifiSetup_connectingToDevice_message = 2131887439;

        public static final int installation_sacc_connectWifi_wifiSetup_connectedToDevice_message = 2131887437;

        public static final int installation_sacc_connectWifi_wifiSetup_connectedToDevice_confirmButton = 2131887436;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceFound_description = 2131887441;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceFound_message = 2131887442;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceFound_confirmButton = 2131887440;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceNotFound_description = 2131887444;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceNotFound_message = 2131887445;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceNotFound_troubleshootingButton = 2131887446;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceNotFound_troubleshootingURL = 2131887447;

        public static final int installation_sacc_connectWifi_wifiSetup_deviceNotFound_confirmButton = 2131887443;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_title = 2131887453;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_troubleshootingButton = 2131887454;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_retryButton = 2131887451;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_cancelButton = 2131887448;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_saccWifiConnectionError = 2131887452;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_notConnectedToTadoWifiError = 2131887449;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_notConnectedToWifiError = 2131887450;

        public static final int installation_sacc_connectWifi_wifiSetup_errors_troubleshootingURL = 2131887455;

        public static final int installation_sacc_homeKit_setup_title = 2131887487;

        public static final int installation_sacc_homeKit_setup_description = 2131887486;

        public static final int installation_sacc_registerDevice_registration_errors_deviceAlreadyRegisteredError = 2131887508;

        public static final int installation_sacc_registerDevice_registration_errors_deviceNotSACCError = 2131887509;

        public static final int installation_sacc_registerDevice_registration_errors_wrongAuthCodeError = 2131887510;

        public static final int installation_sacc_feedback_acMatchingLabel = 2131887476;

        public static final int installation_sacc_feedback_wifiSetupLabel = 2131887477;

        public static final int installation_sacc_incompatible_title = 2131887497;

        public static final int installation_sacc_incompatible_description = 2131887488;

        public static final int installation_sacc_incompatible_message = 2131887491;

        public static final int installation_sacc_incompatible_learnMoreButton = 2131887489;

        public static final int installation_sacc_incompatible_learnMoreURL = 2131887490;

        public static final int installation_sacc_incompatible_resetACButton = 2131887495;

        public static final int installation_sacc_incompatible_removeDeviceButton = 2131887494;

        public static final int installation_sacc_incompatible_supendInstallationButton = 2131887496;

        public static final int installation_sacc_incompatible_refundOptionsButton = 2131887492;

        public static final int installation_sacc_incompatible_refundOptionsURL = 2131887493;

        public static final int installation_sacc_positionDevice_title = 2131887507;

        public static final int installation_sacc_positionDevice_findPosition_title = 2131887503;

        public static final int installation_sacc_positionDevice_findPosition_message = 2131887499;

        public static final int installation_sacc_positionDevice_findPosition_resendSignalsButton = 2131887500;

        public static final int installation_sacc_positionDevice_findPosition_sendingSignalLabel = 2131887502;

        public static final int installation_sacc_positionDevice_findPosition_sendSignalButton = 2131887501;

        public static final int installation_sacc_positionDevice_findPosition_confirmButton = 2131887498;

        public static final int installation_sacc_positionDevice_positionForRoomTemperature_title = 2131887506;

        public static final int installation_sacc_positionDevice_positionForRoomTemperature_message = 2131887505;

        public static final int installation_sacc_positionDevice_positionForRoomTemperature_confirmButton = 2131887504;

        public static final int installation_sacc_setupAC_clcRecording_heatModeRecording_title = 2131887513;

        public static final int installation_sacc_setupAC_clcRecording_heatModeRecording_recordButton = 2131887512;

        public static final int installation_sacc_setupAC_clcRecording_heatModeRecording_notNowButton = 2131887511;

        public static final int installation_sacc_setupAC_clcRecording_thermostaticTempControl_title = 2131887528;

        public static final int installation_sacc_setupAC_clcRecording_thermostaticTempControl_message = 2131887527;

        public static final int installation_sacc_setupAC_clcRecording_thermostaticTempControl_confirmButton = 2131887526;

        public static final int installation_sacc_setupAC_clcRecording_maxTemperature_title = 2131887516;

        public static final int installation_sacc_setupAC_clcRecording_maxTemperature_confirmButton = 2131887514;

        public static final int installation_sacc_setupAC_clcRecording_maxTemperature_highestTemperatureField = 2131887515;

        public static final int installation_sacc_setupAC_clcRecording_minTemperature_title = 2131887519;

        public static final int installation_sacc_setupAC_clcRecording_minTemperature_confirmButton = 2131887517;

        public static final int installation_sacc_setupAC_clcRecording_minTemperature_temperatureField = 2131887518;

        public static final int installation_sacc_setupAC_clcRecording_prepareRemoteControl_title = 2131887522;

        public static final int installation_sacc_setupAC_clcRecording_prepareRemoteControl_message = 2131887521;

        public static final int installation_sacc_setupAC_clcRecording_prepareRemoteControl_confirmButton = 2131887520;

        public static final int installation_sacc_setupAC_clcRecording_teachingExplanation_title = 2131887525;

        public static final int installation_sacc_setupAC_clcRecording_teachingExplanation_message = 2131887524;

        public static final int installation_sacc_setupAC_clcRecording_teachingExplanation_confirmButton = 2131887523;

        public static final int installation_sacc_setupAC_createACSettingRecording_title = 2131887542;

        public static final int installation_sacc_setupAC_createACSettingRecording_acFunctions_title = 2131887531;

        public static final int installation_sacc_setupAC_createACSettingRecording_acFunctions_message = 2131887530;

        public static final int installation_sacc_setupAC_createACSettingRecording_acFunctions_confirmButton = 2131887529;

        public static final int installation_sacc_setupAC_createACSettingRecording_teachingExplanation_title = 2131887541;

        public static final int installation_sacc_setupAC_createACSettingRecording_teachingExplanation_message = 2131887540;

        public static final int installation_sacc_setupAC_createACSettingRecording_teachingExplanation_confirmButton = 2131887539;

        public static final int installation_sacc_setupAC_createACSettingRecording_supportedModesSelection_title = 2131887538;

        public static final int installation_sacc_setupAC_createACSettingRecording_supportedModesSelection_coolLabel = 2131887534;

        public static final int installation_sacc_setupAC_createACSettingRecording_supportedModesSelection_dryLabel = 2131887535;

        public static final int installation_sacc_setupAC_createACSettingRecording_supportedModesSelection_fanLabel = 2131887536;

        public static final int installation_sacc_setupAC_createACSettingRecording_supportedModesSelection_autoLabel = 2131887532;

        public static final int installation_sacc_setupAC_createACSettingRecording_supportedModesSelection_heatLabel = 2131887537;

        public static final int installation_sacc_setupAC_createACSettingRecording_supportedModesSelection_confirmButton = 2131887533;

        public static final int installation_sacc_setupAC_irCommandMatching_matchingExplanation_confirmButton = 2131887543;

        public static final int installation_sacc_setupAC_irCommandMatching_matchingExplanation_message = 2131887544;

        public static final int installation_sacc_setupAC_irCommandMatching_matchingExplanation_title = 2131887545;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_activity_identificationFailedLabel = 2131887546;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_activity_modelFoundLabel = 2131887547;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_activity_noSignalDetectedLabel = 2131887548;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_activity_searchingLabel = 2131887549;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_activity_signalDetectedLabel = 2131887550;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_activity_waitingLabel = 2131887551;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_confirmButton = 2131887552;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_finishInstallationButton = 2131887553;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_matchingFailed_noCommandSet = 2131887554;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_matchingFailed_retryTitle = 2131887555;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_matchingFailed_teachingMessage = 2131887556;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_matchingSuccessfulTitle = 2131887557;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_contactSupportButton = 2131887558;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_contactSupportLink = 2131887559;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_message = 2131887560;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_title = 2131887561;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_recordingTitle = 2131887562;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_retryButton = 2131887563;

        public static final int installation_sacc_setupAC_irCommandMatching_recording_signalReceivedTitle = 2131887564;

        public static final int installation_sacc_setupAC_modeDeselection_confirmButton = 2131887565;

        public static final int installation_sacc_setupAC_modeDeselection_helpcenterButton = 2131887566;

        public static final int installation_sacc_setupAC_modeDeselection_helpcenterURL = 2131887567;

        public static final int installation_sacc_setupAC_modeDeselection_message = 2131887568;

        public static final int installation_sacc_setupAC_modeDeselection_title = 2131887569;

        public static final int installation_sacc_setupAC_modeDeselection_toolbarTitle = 2131887570;

        public static final int installation_sacc_setupAC_onOffReduction_acTinderExplanation_acRespondsLabel = 2131887571;

        public static final int installation_sacc_setupAC_onOffReduction_acTinderExplanation_confirmButton = 2131887572;

        public static final int installation_sacc_setupAC_onOffReduction_acTinderExplanation_message = 2131887573;

        public static final int installation_sacc_setupAC_onOffReduction_acTinderExplanation_noResponseLabel = 2131887574;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_acRespondsLabel = 2131887575;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_backButton = 2131887576;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_confirmButton = 2131887577;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_description = 2131887578;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_errors_ratingFailed_cancelButton = 2131887579;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_errors_ratingFailed_message = 2131887580;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_errors_ratingFailed_retryButton = 2131887581;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_errors_ratingFailed_title = 2131887582;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_errors_testingFailed_message = 2131887583;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_errors_testingFailed_retryButton = 2131887584;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_errors_testingFailed_title = 2131887585;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_message = 2131887586;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_noResponseLabel = 2131887587;

        public static final int installation_sacc_setupAC_onOffReduction_acTinder_signalLabel = 2131887588;

        public static final int installation_sacc_setupAC_onOffReduction_existingCommandSets_confirmButton = 2131887589;

        public static final int installation_sacc_setupAC_onOffReduction_existingCommandSets_errors_noCommandSets_confirmButton = 2131887590;

        public static final int installation_sacc_setupAC_onOffReduction_existingCommandSets_errors_noCommandSets_message = 2131887591;

        public static final int installation_sacc_setupAC_onOffReduction_existingCommandSets_errors_noCommandSets_title = 2131887592;

        public static final int installation_sacc_setupAC_onOffReduction_existingCommandSets_multipleCommandSetsLabel = 2131887593;

        public static final int installation_sacc_setupAC_onOffReduction_existingCommandSets_singleCommandSetLabel = 2131887594;

        public static final int installation_sacc_setupAC_onOffReduction_pointTowardsAC_confirmButton = 2131887595;

        public static final int installation_sacc_setupAC_onOffReduction_pointTowardsAC_description = 2131887596;

        public static final int installation_sacc_setupAC_onOffReduction_pointTowardsAC_message = 2131887597;

        public static final int installation_sacc_setupAC_recordACSettingCommands_autoFanspeed_title = 2131887599;

        public static final int installation_sacc_setupAC_recordACSettingCommands_autoFanspeed_yesButton = 2131887600;

        public static final int installation_sacc_setupAC_recordACSettingCommands_autoFanspeed_noButton = 2131887598;

        public static final int installation_sacc_setupAC_recordACSettingCommands_fanspeedCount_confirmButton = 2131887601;

        public static final int installation_sacc_setupAC_recordACSettingCommands_fanspeedCount_fanSpeedsWithAutoLabel = 2131887602;
        public static final int installation_sacc_setupAC_recordACSettingCommands_fanspeedCount_fanSpeedsWithoutAutoLabel = 2131887603;
        public static final int installation_sacc_setupAC_recordACSettingCommands_fanspeedCount_moreFanspeeds_cancelButton = 2131887604;
        public static final int installation_sacc_setupAC_recordACSettingCommands_fanspeedCount_moreFanspeeds_confirmButton = 2131887605;
    }
}
