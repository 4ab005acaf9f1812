/*
 * Empty abstract base type; it declares no fields or behaviour.
 */
package com.cynotor.android.rest.model;

public abstract class BaseModel {
}
