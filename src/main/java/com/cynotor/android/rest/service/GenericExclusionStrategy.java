package com.cynotor.android.rest.service;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Generic exclusion strategy that skips every field and class
 * matching the class passed to the constructor
 *
 * */
public class GenericExclusionStrategy implements ExclusionStrategy {

	/**
	 * Fields and classes are skipped only on exact equality with this class, so subclasses of it
	 * are still serialized.
	 */
	private final Class<?> mClassToBeExcluded;

	public GenericExclusionStrategy(Class classToBeExcluded) {
		super();
		mClassToBeExcluded = classToBeExcluded;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes fieldAttributes) {
		return mClassToBeExcluded.equals(fieldAttributes.getDeclaredClass());
	}

	@Override
	public boolean shouldSkipClass(Class<?> aClass) {
		return mClassToBeExcluded.equals(aClass);
	}
}
