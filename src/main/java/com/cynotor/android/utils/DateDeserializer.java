/*
 * Turns a JSON string into a UTC Date by trying two ISO-style patterns, the millisecond form
 * first. It returns the first successful parse, or null after logging every failure.
 */
package com.cynotor.android.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date deserializer for UTC dates
 * with or without milliseconds
 *
 * */
public class DateDeserializer implements JsonDeserializer<Date> {
	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		String targetString = json.getAsString();

		final String[] patterns = {
				"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
				"yyyy-MM-dd'T'HH:mm:ss'Z'"
		};

		final ArrayList<Exception> parsingErrors = new ArrayList<>();
		for (String pattern : patterns) {
			// A formatter is built for each pattern on each call, so no SimpleDateFormat instance
			// is shared between threads.
			final DateFormat df = new SimpleDateFormat(pattern);
			df.setTimeZone(TimeZone.getTimeZone("UTC"));

			try {
				return df.parse(targetString);
			} catch (ParseException e) {
				parsingErrors.add(e);
			}
		}

		// Reached only when both patterns failed, so each of the two collected errors is logged.
		for (Exception e : parsingErrors) {
			Snitcher.getInstance().logException(e);
		}

		return null;
	}

}
