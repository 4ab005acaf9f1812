package com.cynotor.android.installation;

import androidx.annotation.Nullable;

/**
 * The states of an AC installation process as the server names them, each with the screen that
 * carries the installation on from there. The screens are named by class name so that this map
 * does not tie the controller to every screen class.
 */
public enum InstallationStateEnum {
    START("com.cynotor.acinstallation.ui.screen.SelectACBrandActivity"),
    AC_SPECS("com.cynotor.acinstallation.ui.screen.SelectACBrandActivity"),
    CONNECT_WIFI("com.cynotor.android.installation.connectwifi.PlugInDeviceActivity"),
    SERVER_CONNECTION("com.cynotor.android.installation.connectwifi.DeviceStatePollingActivity"),
    IR_COMMAND_MATCHING("com.cynotor.android.installation.ir_matching.IrRecognitionActivity"),
    MODE_DESELECTION("com.cynotor.android.installation.acsetup.SelectAcModesActivity"),
    SELECT_COMMAND_SET("com.cynotor.android.installation.acsetup.TestConfirmedCommandSetsOverviewActivity"),
    TEST_COMMAND_SETS("com.cynotor.android.installation.acsetup.PreTestingCommandSetsActivity"),
    RECORD_AC_SETTING_COMMANDS("com.cynotor.android.installation.complexteaching.TrainYourControlActivity"),
    COMPLETED(null);

    @Nullable
    private final String screenClassName;

    InstallationStateEnum(@Nullable String screenClassName) {
        this.screenClassName = screenClassName;
    }

    /**
     * The screen for this state; null when the installation is over.
     */
    @Nullable
    public String getScreenClassName() {
        return screenClassName;
    }

    /**
     * Reads a state as the server sends it ("CONNECT_WIFI") or as error messages spell it
     * ("CONNECT WIFI"). An unknown or missing state gives null.
     */
    @Nullable
    public static InstallationStateEnum fromStateName(@Nullable String stateName) {
        if (stateName == null) {
            return null;
        }
        final String normalized = stateName.trim().replace(' ', '_');
        for (InstallationStateEnum state : values()) {
            if (state.name().equalsIgnoreCase(normalized)) {
                return state;
            }
        }
        return null;
    }
}
