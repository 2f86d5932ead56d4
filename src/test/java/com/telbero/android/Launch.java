/*
 * Prints, rather than asserts, what a launch produced: the logged lines, the screen class, its
 * title, whether the splash screen shows and the WebView's last URL. Both tests run the same start
 * routine, once with the default screen and once with the large qualifier, so the tablet path is
 * exercised too.
 */
package com.telbero.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.view.SGStartupPage;

/**
 * Starts the app as its host would: Robolectric has created SGApplication from the manifest; this
 * starts the startup page and then the screen that it asked for. Run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * Depth-first, pre-order search: returns the view itself if it matches, otherwise the first
	 * match among its children in order, or null. A null result makes the prints below throw
	 * NullPointerException.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void start() throws ClassNotFoundException {
		SGStartupPage page = Robolectric.setupActivity(SGStartupPage.class);
		// The startup page only launches another activity; the class named in that intent is then
		// built with the same intent and set up. If no activity was started, intent is null and
		// this throws.
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		View root = screen.getWindow().getDecorView();
		System.out.println("startup page started: " + intent.getComponent().getClassName());
		System.out.println("title: " + screen.getTitle());
		System.out.println("splash screen shows: " + find(root, SGSplashScreenContainer.class).isShown());
		System.out.println("main content loaded: " + Shadows.shadowOf(find(root, WebView.class)).getLastLoadedUrl());
	}

	@Test
	public void phone() throws ClassNotFoundException {
		this.start();
	}

	@Test
	@Config(qualifiers = "large")
	public void tablet() throws ClassNotFoundException {
		this.start();
	}
}
