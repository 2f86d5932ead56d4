/*
 * Stand-in for the maker's SDK device config (com.telbero.android.lib, served by no registry).
 */
package com.telbero.android.lib.core;

import android.os.Build;

public class SGDeviceConfig {

	public static boolean isTabletSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
