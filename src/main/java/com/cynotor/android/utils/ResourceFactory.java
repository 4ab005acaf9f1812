/*
 * Maps device types, call-for-heat levels and Wi-Fi signal levels to Android string and drawable
 * resource ids for display. Device labels come from an explicit switch on each type. Device icons
 * are chosen by prefix and suffix checks on the enum constant's name, so a new type whose name
 * follows an existing pattern gets an icon without any change here. The icon helpers all funnel
 * into getDeviceProductIconResId, passing a null orientation when orientation should not matter.
 */
package com.cynotor.android.utils;

import com.cynotor.R;
import com.cynotor.android.rest.model.CallForHeatEnum;
import com.cynotor.android.rest.model.installation.DeviceOrientation;
import com.cynotor.common.data.api.model.device.DeviceEntity;
import com.cynotor.common.data.model.device.DeviceTypeEnum;

public class ResourceFactory {

    /**
     * Several hardware revisions share one label. Any type not listed, including new constants,
     * falls through to the unsupported-device label. A null deviceType throws on the switch.
     */
    public static int getDeviceLabelResId(DeviceTypeEnum deviceType){
        switch (deviceType){
            case TS01:
            case TS02: return R.string.products_temperatureSensor;
            case RU01:
            case RU02:
            case BX01:
            case BX02:
            case RU02B:
            case BY01: return R.string.products_smartThermostat;
            case WR01:
            case WR02: return R.string.products_smartAcControl;
            case VA01:
            case VA02: return R.string.products_smartRadiatorThermostat;
            case VA02E: return R.string.products_smartRadiatorThermostatBasic;
            case VA04: return R.string.products_smartRadiatorThermostatV4;
            case RU04: return R.string.products_smartThermostatV4;
            case BU01:
            case BU02: return R.string.products_extensionKit;
            case GW01:
            case GW02:
            case GW03: return R.string.products_bridge;
            case IB01: return R.string.products_internetBridge;
            case SU02:
            case SU02B: return R.string.products_sensorUnit;
            case BP02: return R.string.products_wirelessProgrammer;
            case BR02: return R.string.products_wirelessReceiver;

            default: return R.string.devices_unsupportedDeviceLabel;
        }
    }

    /**
     * A device row's description is the device's short serial number; without a device it is empty.
     */
    public static String getDescription(DeviceEntity device) {
        return device == null ? "" : device.getShortSerialNo();
    }

    /**
     * Icon for chooser lists: the small variant, with orientation ignored.
     */
    public static int getDeviceChooseIconResId(DeviceTypeEnum deviceType) {
        return getDeviceIconResIdIgnoringOrientation(deviceType, false);
    }

    /**
     * Passing a null orientation means the vertical valve icon is never picked.
     */
    public static int getDeviceIconResIdIgnoringOrientation(DeviceTypeEnum deviceType, boolean isProductSelector) {
        return getDeviceProductIconResId(deviceType, null, isProductSelector);
    }

    /**
     * Name checks run in order, so a type starting with RU or SU is tested for a trailing B before
     * a trailing 4. For example, RU02B gets the black thermostat icon and RU04 the v4 icon, while
     * RU02 or SU02 falls through to the plain one.
     */
    public static int getDeviceProductIconResId(DeviceTypeEnum deviceType, DeviceOrientation orientation, boolean isProductSelector) {
        if (deviceType.name().startsWith("RU") || deviceType.name().startsWith("SU")) {
            if (deviceType.name().endsWith("B")) return isProductSelector ? R.drawable.product_st_black_big: R.drawable.product_st_black;
            if (deviceType.name().endsWith("4")) return isProductSelector ? R.drawable.product_st_v4 : R.drawable.choose_st_v4;

            return isProductSelector ? R.drawable.product_st : R.drawable.choose_heating;
        }
        else if (deviceType.name().startsWith("VA")) {
            // For valves, the E suffix (VA02E) and the 4 suffix (VA04) win over orientation; only
            // the remaining VA types consult it.
            if (deviceType.name().endsWith("E")) return isProductSelector ? R.drawable.product_srt_basic_big : R.drawable.product_srt_basic;
            if (deviceType.name().endsWith("4")) return isProductSelector ? R.drawable.product_srt_v4 : R.drawable.choose_srt_v4;

            // The vertical icon is returned for both the selector and the chooser, unlike every
            // other branch here.
            if (orientation == DeviceOrientation.VERTICAL) return R.drawable.product_srt_vertical;
            return isProductSelector ? R.drawable.product_srt : R.drawable.choose_srt;
        }
        else if (deviceType.name().startsWith("WR")) return isProductSelector ? R.drawable.product_sacc : R.drawable.choose_cooling;
        else if (deviceType.name().startsWith("BU")) return isProductSelector ? R.drawable.product_ek : R.drawable.choose_ek;
        else if (deviceType.name().startsWith("TS")) return isProductSelector ? R.drawable.product_ts : R.drawable.choose_ts;
        else if (deviceType.name().startsWith("BY") || deviceType.name().startsWith("BX")) return isProductSelector ? R.drawable.product_bx_by : R.drawable.choose_bx_by;
        else if (deviceType.name().startsWith("GW")) return isProductSelector ? R.drawable.product_gw : R.drawable.choose_gw;
        else if (deviceType.name().startsWith("IB")) return isProductSelector ? R.drawable.product_ib : R.drawable.choose_ib;
        else if (deviceType.name().startsWith("BP")) return isProductSelector ? R.drawable.product_bp : R.drawable.choose_bp;
        else if (deviceType.name().startsWith("BR")) return isProductSelector ? R.drawable.product_br : R.drawable.choose_br;
        else {
            // unknown
            return isProductSelector ? R.drawable.ic_device_unknown_100dp : R.drawable.ic_device_unknown_60dp;
        }
    }

    /**
     * The heating request icon for a call-for-heat level; callForHeat must not be null.
     */
    public static CallForHeatResource getCallForHeatResource(CallForHeatEnum callForHeat) {
        // Any level other than LOW, MEDIUM or HIGH reaches default and gets the none icon.
        switch (callForHeat) {
            case LOW: return new CallForHeatResource(R.drawable.ic_call_for_heat_low);
            case MEDIUM: return new CallForHeatResource(R.drawable.ic_call_for_heat_medium);
            case HIGH: return new CallForHeatResource(R.drawable.ic_call_for_heat_high);
            default: return new CallForHeatResource(R.drawable.ic_call_for_heat_none);
        }
    }

    /**
     * Immutable wrapper for the chosen icon id. Its constructor is package-private, so instances
     * come from getCallForHeatResource or other code in this package.
     */
    public static final class CallForHeatResource {
        private final int iconRes;

        CallForHeatResource(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * The Wi-Fi symbol for a signal level from 0 (weakest) to 3.
     */
    public static int getWifiSignalResource(int signalLevel) {
        // Only 0, 1 and 2 have their own icons. Default covers 3 and also any other value,
        // negative or above 3, so out-of-range input shows full strength.
        switch (signalLevel) {
            case 0: return R.drawable.wifi_signal_very_low;
            case 1: return R.drawable.wifi_signal_low;
            case 2: return R.drawable.wifi_signal_mid;
            default: return R.drawable.wifi_signal_high;
        }
    }
}
