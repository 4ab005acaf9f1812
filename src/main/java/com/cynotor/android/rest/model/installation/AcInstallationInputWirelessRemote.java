/*
 * Holds the remote's serial number and auth key as two strings; both are null until set, and the
 * bean checks neither.
 */
package com.cynotor.android.rest.model.installation;

/**
 * The wireless remote an AC installation starts with.
 */
public class AcInstallationInputWirelessRemote {
    private String serialNo;
    private String authKey;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }
}
