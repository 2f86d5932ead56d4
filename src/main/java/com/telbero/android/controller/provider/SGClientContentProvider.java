/*
 * Makes a random UUID on the first call and stores it under sg_client_id, so later calls, even
 * after a restart, return that same string.
 */
package com.telbero.android.controller.provider;

import java.util.UUID;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telbero.android.app.SGAbstractApplication;

/**
 * Provides the id of this install, made on the first call and kept in the default SharedPreferences.
 */
public class SGClientContentProvider {

	private static final String CLIENT_ID = "sg_client_id";

	/**
	 * Synchronized so that two first calls cannot each make and save a different id.
	 */
	public static synchronized String getClientId() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SGAbstractApplication.getInstance());
		String clientId = preferences.getString(CLIENT_ID, null);
		if (clientId == null) {
			clientId = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is returned.
			preferences.edit().putString(CLIENT_ID, clientId).commit();
		}
		return clientId;
	}
}
