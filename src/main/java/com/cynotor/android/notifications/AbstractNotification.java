/*
 * Empty abstract base type in the notifications package, with no members.
 */
package com.cynotor.android.notifications;

public abstract class AbstractNotification {}
