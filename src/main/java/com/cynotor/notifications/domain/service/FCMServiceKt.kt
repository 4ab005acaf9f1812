/*
 * Declares only a private TAG string, visible inside this source file alone.
 */
package com.cynotor.notifications.domain.service

private const val TAG = "FCMService"
