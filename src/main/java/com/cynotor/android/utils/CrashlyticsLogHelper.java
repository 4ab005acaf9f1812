package com.cynotor.android.utils;

import android.util.Log;

import com.cynotor.common.util.CrashlyticsExtensionsKt;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import reporting.NonFatalReporter;

public class CrashlyticsLogHelper {
	/**
	 * Matching uses isInstance, so subclasses of these network and TLS exceptions are ignored too.
	 */
	private static final List<Class> IGNORE_EXCEPTION_LIST = new ArrayList<Class>() {
		{
			add(UnknownHostException.class);
			add(ConnectException.class);
			add(SocketTimeoutException.class);

			add(SSLException.class);
			add(SSLPeerUnverifiedException.class);
		}
	};

	public static boolean isIgnoredException(Throwable throwable) {
		for (Class<?> ignoreException : IGNORE_EXCEPTION_LIST) {
			if (ignoreException.isInstance(throwable)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Ignored exceptions are not recorded; only their message, which may be null, is logged at
	 * ERROR level.
	 */
	public static void logException(Throwable throwable) {
		if (!isIgnoredException(throwable)) {
			NonFatalReporter.getInstance().recordException(throwable);
		} else {
			CrashlyticsExtensionsKt.logWithLevel(NonFatalReporter.getInstance(), Log.ERROR, "CrashlyticsLogHelper", throwable.getMessage());
		}
	}
}
