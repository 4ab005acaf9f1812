package com.cynotor.android.rest.model.installation;

import com.cynotor.android.rest.model.Temperature;

/**
 * A zone setting as the installation endpoints send it; the type picks the subclass when read.
 */
public abstract class GenericZoneSetting {

    public enum TypeEnum {
        HEATING,
        AIR_CONDITIONING,
        HOT_WATER
    }

    private TypeEnum type;
    private String power;
    private Temperature temperature;

    public TypeEnum getType() {
        return type;
    }

    public String getPower() {
        return power;
    }

    /**
     * True only for the power value ON.
     */
    public boolean getPowerBoolean() {
        return "ON".equals(power);
    }

    public Temperature getTemperature() {
        return temperature;
    }
}
