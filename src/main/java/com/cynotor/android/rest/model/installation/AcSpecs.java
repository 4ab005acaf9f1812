package com.cynotor.android.rest.model.installation;

/**
 * What the user tells about the AC: its brand and its remote control.
 */
public class AcSpecs {

    private Manufacturer manufacturer;
    private RemoteControl remoteControl;

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public RemoteControl getRemoteControl() {
        return remoteControl;
    }

    public void setRemoteControl(RemoteControl remoteControl) {
        this.remoteControl = remoteControl;
    }
}
