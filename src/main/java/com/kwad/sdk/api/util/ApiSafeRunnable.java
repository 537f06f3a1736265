/*
 * Runs doTask, passing any Throwable to SDKApiHolder.report instead of letting it escape run.
 */
package com.kwad.sdk.api.util;

import com.kwad.sdk.api.SDKApiHolder;

public abstract class ApiSafeRunnable implements Runnable {
	public abstract void doTask();

	@Override
	public void run() {
		try {
			doTask();
		} catch (Throwable th) {
			SDKApiHolder.report(th);
		}
	}
}
