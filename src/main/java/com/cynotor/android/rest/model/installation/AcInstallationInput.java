/*
 * A mutable request body holding the installation type, the revision and the starting wireless
 * remote; each is null until set.
 */
package com.cynotor.android.rest.model.installation;

/**
 * The body that starts an AC installation.
 */
public class AcInstallationInput {

    /**
     * G1 is the sole constant, so type holds either G1 or null.
     */
    public enum TypeEnum {
        G1
    }

    private TypeEnum type;
    /**
     * Boxed, so an unset revision stays null rather than 0.
     */
    private Integer revision;
    private AcInstallationInputWirelessRemote wirelessRemote;

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    public AcInstallationInputWirelessRemote getWirelessRemote() {
        return wirelessRemote;
    }

    public void setWirelessRemote(AcInstallationInputWirelessRemote wirelessRemote) {
        this.wirelessRemote = wirelessRemote;
    }
}
