/*
 * Gives every caller one shared reader whose preferences are fetched anew on each call through
 * SGAbstractApplication.getInstance(), so reads work only once the application has been
 * constructed.
 */
package com.telbero.android.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences.
 */
public class SGAppPreferences {

	private static final SGAppPreferences instance = new SGAppPreferences();

	public static SGAppPreferences getInstance() {
		return instance;
	}

	/**
	 * Not cached in a field, because the instance above is built when the class loads, and the
	 * application context may still be null then.
	 */
	private SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(SGAbstractApplication.getInstance());
	}

	public int getInt(String key, int defaultValue) {
		return this.getPreferences().getInt(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return this.getPreferences().getString(key, defaultValue);
	}
}
