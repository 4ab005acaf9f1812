/*
 * JSON model of a cooling zone's capabilities, with one optional CoolingModeCapabilities slot each
 * for COOL, HEAT, DRY, FAN and AUTO, each mapped by @JsonName. Every slot starts null and is read
 * and replaced through plain getters and setters. equals and hashCode use only these five slots,
 * while toString also nests the parent's text above them.
 */
package com.cynotor.android.rest.model.installation;

import com.cynotor.android.utils.Util;

import java.util.Objects;

import json.JsonName;

public class CoolingCapabilities  extends GenericZoneCapabilities {
    /**
     * Stays null unless set, and the other mode slots behave the same way.
     */
    @JsonName("COOL")
    private CoolingModeCapabilities COOL = null;

    @JsonName("HEAT")
    private CoolingModeCapabilities HEAT = null;

    @JsonName("DRY")
    private CoolingModeCapabilities DRY = null;

    @JsonName("FAN")
    private CoolingModeCapabilities FAN = null;

    @JsonName("AUTO")
    private CoolingModeCapabilities AUTO = null;

    /**
     * Get aUTO
     *
     * @return aUTO
     **/
    public CoolingModeCapabilities getAUTO() {
        return AUTO;
    }

    /**
     * Get cOOL
     *
     * @return cOOL
     **/
    public CoolingModeCapabilities getCOOL() {
        return COOL;
    }

    /**
     * Get dRY
     *
     * @return dRY
     **/
    public CoolingModeCapabilities getDRY() {
        return DRY;
    }

    /**
     * Get fAN
     *
     * @return fAN
     **/
    public CoolingModeCapabilities getFAN() {
        return FAN;
    }

    /**
     * Get hEAT
     *
     * @return hEAT
     **/
    public CoolingModeCapabilities getHEAT() {
        return HEAT;
    }

    public void setAUTO(CoolingModeCapabilities AUTO) {
        this.AUTO = AUTO;
    }

    public void setCOOL(CoolingModeCapabilities COOL) {
        this.COOL = COOL;
    }

    public void setDRY(CoolingModeCapabilities DRY) {
        this.DRY = DRY;
    }

    public void setFAN(CoolingModeCapabilities FAN) {
        this.FAN = FAN;
    }

    public void setHEAT(CoolingModeCapabilities HEAT) {
        this.HEAT = HEAT;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same class rather than using instanceof, so a subclass instance never
        // equals a plain CoolingCapabilities.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CoolingCapabilities coolingCapabilities = (CoolingCapabilities) o;

        // Compares each mode pair with Util.isEqual and ignores inherited fields, so two objects
        // that differ only in parent fields still count as equal.
        return Util.isEqual(this.COOL, coolingCapabilities.COOL) &&
                Util.isEqual(this.HEAT, coolingCapabilities.HEAT) &&
                Util.isEqual(this.DRY, coolingCapabilities.DRY) &&
                Util.isEqual(this.FAN, coolingCapabilities.FAN) &&
                Util.isEqual(this.AUTO, coolingCapabilities.AUTO);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the five fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(COOL, HEAT, DRY, FAN, AUTO);
    }

    @Override
    public String toString() {

        return "class CoolingCapabilities {\n" +
                "    " + toIndentedString(super.toString()) + "\n" +
                "    COOL: " + toIndentedString(COOL) + "\n" +
                "    HEAT: " + toIndentedString(HEAT) + "\n" +
                "    DRY: " + toIndentedString(DRY) + "\n" +
                "    FAN: " + toIndentedString(FAN) + "\n" +
                "    AUTO: " + toIndentedString(AUTO) + "\n" +
                "}";
    }

    /**
     * Indents every line after the first by four spaces so nested output lines up under its label;
     * for example "a\nb" becomes "a\n    b". A null value prints as "null".
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
