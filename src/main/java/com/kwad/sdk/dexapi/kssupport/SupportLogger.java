/*
 * Debug-only logging and error helpers, each gated by DEBUG_ENABLE, read once from
 * BuildConfig.isDevelopEnable; when it is false every method returns without effect.
 */
package com.kwad.sdk.dexapi.kssupport;

import androidx.annotation.Keep;

@Keep
public class SupportLogger {
	private static final boolean DEBUG_ENABLE = BuildConfig.isDevelopEnable;

	public static void d(String tag, String message) {
		if (DEBUG_ENABLE) {
			getCodeHyperlink();
		}
	}

	public static void d(String tag, String message, Throwable th) {
		if (DEBUG_ENABLE) {
			getCodeHyperlink();
		}
	}

	/**
	 * Frame 0 is this method and frame 1 its caller, so frame 2 is the code that called d or w,
	 * formatted like (Foo.java:42); traces with fewer frames give (unknown:-1).
	 */
	private static String getCodeHyperlink() {
		if (DEBUG_ENABLE) {
			String str;
			int i;
			StackTraceElement[] stackTrace = new Throwable().getStackTrace();
			if (stackTrace.length > 2) {
				str = stackTrace[2].getFileName();
				i = stackTrace[2].getLineNumber();
			} else {
				str = "unknown";
				i = -1;
			}
			return "(" + str + ":" + i + ")";
		}
		return "";
	}

	/**
	 * Develop builds print the error and rethrow it wrapped in RuntimeException; other builds drop
	 * it.
	 */
	public static void handleException(Throwable th) {
		if (DEBUG_ENABLE) {
			th.printStackTrace();
			throw new RuntimeException(th);
		}
	}

	public static void printStackTrace(Throwable th) {
		if (DEBUG_ENABLE) {
			th.printStackTrace();
		}
	}

	public static void w(String tag, String message) {
		if (DEBUG_ENABLE) {
			getCodeHyperlink();
		}
	}
}
