/*
 * Gson adapter that converts zone settings between JSON and the concrete GenericZoneSetting
 * subclasses, picking the class from the "type" field. Reading maps the type to a subclass and
 * hands the object back to the Gson context for that class. Writing builds the JSON by hand and
 * skips most fields when the setting is unpowered.
 */
package com.cynotor.android.rest.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cynotor.android.rest.model.installation.CoolingZoneSetting;
import com.cynotor.android.rest.model.installation.GenericZoneSetting;
import com.cynotor.android.rest.model.installation.HeatingZoneSetting;
import com.cynotor.android.rest.model.installation.HotWaterZoneSetting;
import com.cynotor.android.utils.Snitcher;

import java.lang.reflect.Type;

/**
 * Serialize and deserialize request and response with polymorphic behaviour
 */
public class ZoneSettingClassAdapter implements JsonDeserializer, JsonSerializer {

  /**
   * Parse a json request ({@link com.google.gson.JsonElement}), determine what is the expected implementation using GenericZoneSetting.TypeEnum
   * (contained in the json request) and parse it as expected
   */
  @Override
  public GenericZoneSetting deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    JsonObject jsonObject = json.getAsJsonObject();
    // The "type" string must be an exact TypeEnum constant name, or valueOf throws
    // IllegalArgumentException; a missing "type" key fails earlier, since get returns null.
    GenericZoneSetting.TypeEnum type = GenericZoneSetting.TypeEnum.valueOf(jsonObject.get("type").getAsString());

    String subclassName;
    if (type == GenericZoneSetting.TypeEnum.AIR_CONDITIONING) {
      subclassName = CoolingZoneSetting.class.getName();
    } else if (type == GenericZoneSetting.TypeEnum.HEATING) {
      subclassName = HeatingZoneSetting.class.getName();
    } else {
      subclassName = HotWaterZoneSetting.class.getName();
    }

    try {
      Class instance = Class.forName(subclassName);
      // Gson receives the concrete class, so it fills that subclass's own fields from the same
      // JSON object.
      return (GenericZoneSetting) context.deserialize(jsonObject, instance);
    } catch (ClassNotFoundException e) {
      // The failure is logged to logcat and to remote logging, then rethrown as a
      // JsonParseException.
      Snitcher.start().toLogcat().toRemote().logException("Unknown zoneSettings type: " + type, e);
      throw new JsonParseException("Unknown zoneSettings type: " + type, e);
    }
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // This is the untyped interface entry point, and any src that is not a GenericZoneSetting
    // fails here with ClassCastException.
    return serialize((GenericZoneSetting) src, typeOfSrc, context);
  }

  public JsonElement serialize(GenericZoneSetting src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject jsonSetting = new JsonObject();
    // Type and power are written for every setting, whether it is powered or not.
    jsonSetting.addProperty("type", src.getType().name());
    jsonSetting.addProperty("power", src.getPower());

    //Building temperature
    JsonObject jsonTemperature = new JsonObject();
    // For example, an unpowered HEATING setting serializes to only its type and power.
    if (src.getPowerBoolean()) {
      if (src.getTemperature() != null) {
        jsonTemperature.addProperty("celsius", src.getTemperature().getCelsius());
        jsonTemperature.addProperty("fahrenheit", src.getTemperature().getFahrenheit());
        jsonSetting.add("temperature", jsonTemperature);
      }

      //cooling
      if (src instanceof CoolingZoneSetting) {
        CoolingZoneSetting coolingZoneSetting = (CoolingZoneSetting) src;
        // Mode is always written for a powered cooling setting, while each optional field below is
        // added only when non-null, with enums written by their constant name.
        jsonSetting.addProperty("mode", coolingZoneSetting.getMode().name());

        if (coolingZoneSetting.getFanSpeed() != null) {
          jsonSetting.addProperty("fanSpeed", coolingZoneSetting.getFanSpeed().name());
        }
        if (coolingZoneSetting.getSwing() != null) {
          jsonSetting.addProperty("swing", coolingZoneSetting.getSwing());
        }
        if (coolingZoneSetting.getFanLevel() != null) {
          jsonSetting.addProperty("fanLevel", coolingZoneSetting.getFanLevel().name());
        }
        if (coolingZoneSetting.getVerticalSwing() != null) {
          jsonSetting.addProperty("verticalSwing", coolingZoneSetting.getVerticalSwing().name());
        }
        if (coolingZoneSetting.getHorizontalSwing() != null) {
          jsonSetting.addProperty("horizontalSwing", coolingZoneSetting.getHorizontalSwing().name());
        }
        if (coolingZoneSetting.getLight() != null) {
          jsonSetting.addProperty("light", coolingZoneSetting.getLight().name());
        }
      }
    }

    return jsonSetting;
  }
}
