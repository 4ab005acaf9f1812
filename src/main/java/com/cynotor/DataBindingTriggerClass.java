/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.cynotor;

public class DataBindingTriggerClass {
}
