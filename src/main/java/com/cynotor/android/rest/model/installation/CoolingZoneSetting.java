/*
 * Adds the AC values to the type, power and temperature that GenericZoneSetting supplies. There
 * are getters but no setters or constructor, and the fields are private, so they can be filled
 * only by reflection, for example by a JSON reader.
 */
package com.cynotor.android.rest.model.installation;

import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum;
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum;
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum;
import com.cynotor.common.domain.model.room.state.setting.PowerEnum;
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum;

/**
 * An air conditioning zone setting; the AC values are null when the unit does not offer them.
 */
public class CoolingZoneSetting extends GenericZoneSetting {
    private ModeEnum mode;
    private FanSpeedEnum fanSpeed;
    /**
     * Kept as a raw string, unlike the enum-typed AC values, so any value passes through
     * unchecked.
     */
    private String swing;
    private FanLevelEnum fanLevel;
    private VerticalSwingEnum verticalSwing;
    private HorizontalSwingEnum horizontalSwing;
    /**
     * The light state reuses PowerEnum rather than a type of its own.
     */
    private PowerEnum light;

    public ModeEnum getMode() {
        return mode;
    }

    public FanSpeedEnum getFanSpeed() {
        return fanSpeed;
    }

    public String getSwing() {
        return swing;
    }

    public FanLevelEnum getFanLevel() {
        return fanLevel;
    }

    public VerticalSwingEnum getVerticalSwing() {
        return verticalSwing;
    }

    public HorizontalSwingEnum getHorizontalSwing() {
        return horizontalSwing;
    }

    public PowerEnum getLight() {
        return light;
    }
}
