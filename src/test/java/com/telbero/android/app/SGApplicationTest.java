/*
 * Checks that by the time a test runs, SGController has been initialized with the resource values
 * and debug off, and that two calls return the same client id.
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.core.SGController;

@RunWith(RobolectricTestRunner.class)
public class SGApplicationTest {

	@Test
	public void startUpConfiguresTheSdkFromTheResources() {
		assertEquals("https://api.example/", SGController.getApiUrl());
		assertEquals("app15145", SGController.getAppIdentifier());
		assertFalse(SGController.isServerConfigEnabled());
		assertEquals(SGClientContentProvider.getClientId(), SGClientContentProvider.getClientId());
	}
}
