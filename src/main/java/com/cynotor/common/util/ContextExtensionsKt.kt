/*
 * Context helpers for finding the hosting AppCompatActivity and for opening links. openUrl screens
 * the string and passes it to openUri, which tries a Custom Tab first and falls back to a plain
 * ACTION_VIEW intent.
 */
@file:JvmName("ContextExtensionsKt")

package com.cynotor.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.MutableContextWrapper
import android.net.Uri
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.cynotor.android.utils.Snitcher

import java.util.Locale

/**
 * Unwraps each ContextWrapper through baseContext until it reaches an AppCompatActivity. Returns
 * null once it reaches a context that is not a wrapper.
 */
fun Context.findAppCompatActivity(): AppCompatActivity? {
    var mutableContext: Context = this
    while (mutableContext is ContextWrapper) {
        if (mutableContext is AppCompatActivity) {
            return mutableContext
        }
        mutableContext = mutableContext.baseContext
    }
    return null
}

fun Context.openUrl(url: String) {
    // URLUtil rejects the string here, so it is logged and dropped unless its scheme
    // case-insensitively matches the literal below. A string without a scheme has a null scheme
    // and is dropped.
    if (!URLUtil.isValidUrl(url)) {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase(Locale.getDefault())
        val tadoLink = "tado".lowercase(Locale.getDefault())
        if (!scheme.equals(tadoLink)) {
            Snitcher.builder().logException(IllegalArgumentException("Provided url is invalid, ignoring. Url = $url"))
            return
        }
    }

    val uri = Uri.parse(url)

    openUri(uri)
}

fun Context.openUri(uri: Uri) {
    try {
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(this, uri)
    } catch (ex: ActivityNotFoundException) {
        // When no app handles the Custom Tabs intent, the error is logged and a plain view intent
        // is tried. That second startActivity is not inside a try, so its
        // ActivityNotFoundException reaches the caller.
        Snitcher.builder().logException(ex)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/**
 * Returns an existing MutableContextWrapper unchanged, so repeated calls do not stack wrappers.
 */
fun Context.toMutableContextWrapper(): MutableContextWrapper =
    if (this is MutableContextWrapper) {
        this
    } else {
        MutableContextWrapper(this)
    }
