/*
 * Checks that the startup page routes by screen size. It starts the smartphone screen by default
 * or the tablet screen under the large qualifier, disables the other screen's component and
 * finishes itself.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

@RunWith(RobolectricTestRunner.class)
public class SGStartupPageTest {

	/**
	 * started is the expected next activity and disabled is the component expected to be switched
	 * off; both are checked through the page's own package manager.
	 */
	private void assertStarts(Class<? extends Activity> started, Class<? extends Activity> disabled) {
		SGStartupPage page = Robolectric.setupActivity(SGStartupPage.class);
		assertEquals(started.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				page.getPackageManager().getComponentEnabledSetting(new ComponentName(page, disabled)));
		assertTrue(page.isFinishing());
	}

	@Test
	public void normalScreenStartsTheSmartphoneScreen() {
		this.assertStarts(SGActivitySmartphone.class, SGActivityTablet.class);
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenStartsTheTabletScreen() {
		this.assertStarts(SGActivityTablet.class, SGActivitySmartphone.class);
	}
}
