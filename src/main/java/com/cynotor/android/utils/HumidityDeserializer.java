/*
 * Builds a Humidity from a JSON element by reading it as a float and passing that raw percentage
 * to the constructor.
 */
package com.cynotor.android.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.cynotor.android.rest.model.Humidity;

import java.lang.reflect.Type;

/**
 * Humidity deserializer reading
 * the raw percentage as a float
 *
 * */
public class HumidityDeserializer implements JsonDeserializer<Humidity> {

	@Override
	public Humidity deserialize(JsonElement paramJsonElement, Type paramType, JsonDeserializationContext paramJsonDeserializationContext) {
		// getAsFloat needs a number-like primitive; objects, arrays or JSON null make Gson throw.
		float rawPercentageData = paramJsonElement.getAsFloat();

		return new Humidity(rawPercentageData);
	}

}
