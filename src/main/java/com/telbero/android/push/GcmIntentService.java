package com.telbero.android.push;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telbero.android.app15145.R;
import com.telbero.android.lib.common.SGComponent;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

/**
 * This {@link IntentService} does the  handling of an intent 
 * sent from Google Cloud Messaging.
 */
public class GcmIntentService extends IntentService implements SGComponent{

	/**
	 * Uses the runtime class name, so subclasses log under their own name.
	 */
	protected String tag = getClass().getSimpleName();

	private NotificationManager notificationManager;
	private boolean tabletMode;
	
	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * This uses the same rule as SGStartupPage (large screen, Honeycomb or later, isTabletApp)
	 * rather than SGDeviceConfig.isTabletSupported(). That way the notification opens the activity
	 * the startup page left enabled, since the other one is disabled there.
	 */
	private void updateTabletMode(){
		if (this.isLargeScreen() && this.isHoneycombOrLater() && this.getResources().getBoolean(R.bool.isTabletApp)) { this.tabletMode = true; }
		else { this.tabletMode = false; }
	}

	private void showNotification(Bundle pushBndl)
	{
		notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Only pushes carrying a "telbero" extra produce a notification, and its value serves as
		// the notification id.
		String notificationId  = pushBndl.getString("telbero");


		if (notificationId != null) 
		{

			// check what pushmessage should be displayed..
			String title = pushBndl.getString("title");
			String text = pushBndl.getString("text");
			Bundle notificationExtras = new Bundle();
			notificationExtras.putString("telbero", notificationId );

			// notify uses notificationId as tag and its hashCode as id. A repeated id therefore
			// replaces the earlier notification, and FLAG_UPDATE_CURRENT replaces its pending
			// intent's extras.
			Log.i(tag, "building notification with notificationId: " +  notificationId);

			// Notification action opens the tablet or smartphone activity
			Intent notificationIntent = null;
			// tabletMode is only current if updateTabletMode ran first, as onHandleIntent does.
			if (tabletMode) {
				notificationIntent = new Intent(this, SGActivityTablet.class);					
			} else {
				notificationIntent = new Intent(this, SGActivitySmartphone.class);
			}

			// refine intent with extras
			notificationIntent.putExtras(notificationExtras);
			// set flags to bring this activity to the front if already running
			notificationIntent.setFlags(  
					Intent.FLAG_ACTIVITY_CLEAR_TOP 
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			// create a pendingIntent based on the notification-intent
			PendingIntent contentIntent = 
					PendingIntent.getActivity(
							this, 
							notificationId.hashCode(),    // distinct request code per notification
							notificationIntent, 
							PendingIntent.FLAG_ONE_SHOT | 
								// replace the extras of an existing pending intent
								PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
			.setContentTitle(title)
			.setContentText(text)                       
			.setDefaults(NotificationCompat.DEFAULT_ALL) // default sound, vibration and lights for the device
			.setAutoCancel(true)                        // the notification should be dismissed on click
			.setStyle(new NotificationCompat.BigTextStyle().bigText(text)) // expandable style for long text
			.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.telbero_icon));

			// API 19 and below get the full app icon as small icon; later levels get the cart
			// icon.
			if (isLegacyDevice()){
				builder.setSmallIcon(R.drawable.telbero_icon);
			} else {
				builder.setSmallIcon(R.drawable.push_shopping_cart_icon);
			}

			//add intent to builder
			builder.setContentIntent(contentIntent);                   

			//trigger the notification
			notificationManager.notify(notificationId, notificationId.hashCode(), builder.build());

		} else {
			Log.w(tag, "can not perform sendNotificationTest() => notificationId is null.");
		} 
	}

	private static boolean isSdkAtLeast(int apiLevel){
		return Build.VERSION.SDK_INT >= apiLevel;
	}

	/**
	 * Inclusive: API 19 counts as legacy.
	 */
	private static boolean isLegacyDevice(){
		// API level 19 or below
		return Build.VERSION_CODES.KITKAT >= Build.VERSION.SDK_INT;
	}

	private boolean isScreenSizeAtLeast(int size){
		return (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= size;
	}
	
	private static boolean isHoneycombOrLater(){
		return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
	}
	
	private boolean isLargeScreen(){
		return isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	/**
	 * Runs on the IntentService worker thread. The wake lock is released on every path, including
	 * empty extras and ignored message types.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Log.i(tag, "GCMIntentService - onHandleIntent");
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String gcmType = gcm.getMessageType(intent);
		
		if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
			/*
	         * Filter messages based on message type; other message types
	         * are ignored.
	         * */
			if ("send_error".equals(gcmType)) {
				Log.e(tag, "PushMessageType : Error");
			} else if ("deleted_messages".equals(gcmType)) {
				Log.i(tag, "PushMessageType : Deleted");
			} else if ("gcm".equals(gcmType)) {
				Log.i(tag, "It is regular message type. Send notification...");
				// Recomputed per message because the screen configuration is read afresh each
				// time.
				this.updateTabletMode();
				this.showNotification(extras);
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);		
	}
}
