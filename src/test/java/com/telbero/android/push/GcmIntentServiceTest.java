/*
 * Tests GcmIntentService by calling onHandleIntent directly on a set-up service and reading what
 * it posted from the shadow NotificationManager; one test takes the broadcast path instead. A
 * message needs a telbero extra, whose value is both the notification's tag and the source of its
 * id. Its content intent opens the smartphone or the tablet screen according to screen size.
 */
package com.telbero.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

	/**
	 * Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at the
	 * last key.
	 */
	private static Intent message(String... extras) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	private ShadowNotificationManager handle(Intent intent) {
		GcmIntentService service = Robolectric.setupService(GcmIntentService.class);
		service.onHandleIntent(intent);
		return Shadows.shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private void assertNotificationOpens(Class<?> screen) {
		Notification notification = this.handle(message("telbero", "42", "title", "Sale", "text", "All half price"))
				.getNotification("42", "42".hashCode());
		assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("All half price", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent opened = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(screen.getName(), opened.getComponent().getClassName());
		assertEquals("42", opened.getStringExtra("telbero"));
	}

	@Test
	public void receivedMessageStartsTheService() {
		RuntimeEnvironment.getApplication().sendBroadcast(message("telbero", "42"));
		// The broadcast is delivered on the main looper, which must be idled before the started
		// service can be read.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void messageOpensTheSmartphoneScreen() {
		this.assertNotificationOpens(SGActivitySmartphone.class);
	}

	@Test
	@Config(qualifiers = "large")
	public void messageOpensTheTabletScreenOnALargeScreen() {
		this.assertNotificationOpens(SGActivityTablet.class);
	}

	@Test
	public void messagesWithoutTelberoOrWithAnErrorPostNothing() {
		assertTrue(this.handle(message("title", "Sale")).getAllNotifications().isEmpty());
		// A send_error message_type is rejected even when a telbero extra is present.
		assertTrue(this.handle(message("telbero", "42", "message_type", "send_error")).getAllNotifications().isEmpty());
	}
}
