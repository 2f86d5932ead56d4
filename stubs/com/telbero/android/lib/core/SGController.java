/*
 * Stand-in for the maker's SDK controller (com.telbero.android.lib, served by no registry): it keeps
 * the configuration that the app reads back and logs what it was initialized with.
 */
package com.telbero.android.lib.core;

import android.util.Log;

public class SGController {

	private static String apiUrl;
	private static String appIdentifier;
	private static boolean debug;

	public static void initialize(String pushId, String clientId, String shopNumber, boolean isDebug,
			boolean tabletMode, String appIdentifier, String url, String appVersion) {
		SGController.apiUrl = url;
		SGController.appIdentifier = appIdentifier;
		SGController.debug = isDebug;
		Log.i("SGController", "initialize: pushId=" + pushId + ", clientId=" + clientId + ", shopNumber=" + shopNumber
				+ ", debug=" + isDebug + ", tabletMode=" + tabletMode + ", appIdentifier=" + appIdentifier
				+ ", url=" + url + ", appVersion=" + appVersion);
	}

	public static boolean isServerConfigEnabled() {
		return debug;
	}

	public static String getApiUrl() {
		return apiUrl;
	}

	public static void setApiUrl(String url) {
		apiUrl = url;
	}

	public static String getAppIdentifier() {
		return appIdentifier;
	}

	public static void setAppIdentifier(String identifier) {
		appIdentifier = identifier;
	}
}
