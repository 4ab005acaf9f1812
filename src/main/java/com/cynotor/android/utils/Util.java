/*
 * Collects static Android helpers for capitalising strings, picking a locale among six languages,
 * querying power and data-saver state, describing the device and app, formatting HTML resources,
 * and adjusting the keyboard, network binding and transitions. The locale helpers work together:
 * getCurrentLocale asks the system locale list for a match among supportedLanguages, and
 * getSupportedLocale falls back to English for a null or unsupported result.
 */
package com.cynotor.android.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.PowerManager;
import android.text.Html;
import android.text.SpannedString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynotor.R;
import com.cynotor.android.app.TadoApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Util {

	public static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		// Only the first character changes; for example, "abc" becomes "Abc", and a string that
		// already starts upper-case is returned as is.
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
		return Objects.equals(a, b);
	}

	final static List<String> supportedLanguages = Arrays.asList("en", "de", "it", "es", "fr", "nl");

	@NonNull
	public static Locale getSupportedLocale(@Nullable Locale locale) {
		// Only the language part is compared, so a country variant of a supported language is kept
		// as given.
		if (locale == null || !supportedLanguages.contains(locale.getLanguage())) {
			locale = Locale.ENGLISH;
		}

		return locale;
	}

	public static boolean isBackgroundRestricted(Context context) {
		ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		// Without an ActivityManager the app is reported as not restricted.
		if (null != activityManager) {
			return activityManager.isBackgroundRestricted();
		}
		return false;
	}

	public static String getDataSaverStatus(Context context) {
		ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		int status = connectivityManager.getRestrictBackgroundStatus();

		switch (status) {
		case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
			return "on";

		case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
			return "whitelisted";
		}
		// Any status other than enabled or whitelisted, including disabled, reports "off".
		return "off";
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids repeating the maker when the model name already starts with it. Otherwise the
		// result is Manufacturer_model, with only the manufacturer capitalised.
		if (model.startsWith(manufacturer)) {
			return Util.capitalize(model);
		} else {
			return Util.capitalize(manufacturer) + "_" + model;
		}
	}

	public static String getAppInfo() {
		String currentVersionInfo;
		try {
			// Version name and code are fixed literals here; only the Android release, API level
			// and device come from Build.
			currentVersionInfo = String.format(Locale.US, "App Version: %s (%d) / Android %s (API %d) / device:  %s %s", "9.9.0", 1600909003, Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL);
		} catch (Exception e) {
			currentVersionInfo = "";
		}
		return currentVersionInfo;
	}

	public static String getPackageName2() {
		return TadoApplication.getContext().getPackageName();
	}

	public static String getLanguageCode() {
		String language = getCurrentLocale().getLanguage();
		System.out.println("Supported language: " + language);
		return getCurrentLocale().getLanguage();
	}

	@NonNull
	public static Locale getCurrentLocale() {
		// The match still passes through getSupportedLocale, so a null or unlisted result becomes
		// English.
		return getSupportedLocale(LocaleList.getDefault().getFirstMatch(supportedLanguages.toArray(new String[0])));
	}

	public static CharSequence formatHtmlResource(Context context, int id, Object... params) {
		// String arguments are HTML-escaped in place, so the caller's array is changed and any
		// markup in the values shows as text.
		for (int i = 0; i < params.length; i++) {
			Object p = params[i];
			if (p instanceof String) {
				params[i] = android.text.TextUtils.htmlEncode((String) p);
			}
		}

		// The resource is turned into HTML so its styling survives String.format, then parsed
		// back; for example, a bold span stays bold around the inserted values.
		CharSequence ret = Html.fromHtml(String.format(Html.toHtml(new SpannedString(context.getText(id))), params));
		// Trailing newlines are cut one at a time from the end, stopping at the first other
		// character; a result made only of newlines ends empty.
		for (int i = ret.length(); --i >= 0; ) {
			if (ret.charAt(i) != '\n')
				break;

			ret = ret.subSequence(0, ret.length() - 1);
		}
		return ret;
	}

	public static CharSequence formatHtmlString(SpannedString string, Object... params) {
		for (int i = 0; i < params.length; i++) {
			Object p = params[i];
			if (p instanceof String) {
				params[i] = android.text.TextUtils.htmlEncode((String) p);
			}
		}

		// Applies the same escaping, HTML round trip and newline trimming as formatHtmlResource,
		// but starts from a given SpannedString.
		CharSequence ret = Html.fromHtml(String.format(Html.toHtml(string), params));
		for (int i = ret.length(); --i >= 0; ) {
			if (ret.charAt(i) != '\n')
				break;

			ret = ret.subSequence(0, ret.length() - 1);
		}
		return ret;
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static boolean isIgnoringBatteryOptimizations2(Context context) {
		// Checks the fixed package name "com.cynotor", not the context's own package.
		return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations("com.cynotor");
	}

	public static boolean isDeviceIdleMode2(final Context context) {
		return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isDeviceIdleMode();
	}

	public static boolean isPowerSaveMode2(final Context context) {
		return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
	}

	// removes any network binding of the process
	public static void unbindProcessFromNetwork(final Context context) {
		// Looks the service up from the application context; a null manager makes the call a
		// no-op.
		final ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return;
		}
		manager.bindProcessToNetwork(null);
	}

	/**
	 * Going back, the previous screen slides in from the left while this one slides out to the
	 * right.
	 */
	public static void overrideBackTransition(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
