package com.cynotor.android.installation;

import androidx.annotation.Nullable;

import com.cynotor.android.rest.model.installation.AcInstallation;

/**
 * The AC installation the app is working on, as last received from the server.
 */
public class InstallationState {

    @Nullable
    private AcInstallation installation;

    @Nullable
    public AcInstallation getInstallation() {
        return installation;
    }

    void setInstallation(@Nullable AcInstallation installation) {
        this.installation = installation;
    }

    @Nullable
    public InstallationStateEnum getState() {
        return installation == null ? null : InstallationStateEnum.fromStateName(installation.getState());
    }
}
