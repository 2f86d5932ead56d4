/*
 * Stand-in for Google Play services' GCM client (play-services-gcm is not served): only the
 * members that the app calls.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

	public static GoogleCloudMessaging getInstance(Context context) {
		// Returns a new object on each call, unlike Play services, which returns one shared
		// instance.
		return new GoogleCloudMessaging();
	}

	/*
	 * The "message_type" extra, or "gcm" for a plain message that has none.
	 */
	public String getMessageType(Intent intent) {
		String messageType = intent.getStringExtra("message_type");
		return messageType == null ? "gcm" : messageType;
	}
}
