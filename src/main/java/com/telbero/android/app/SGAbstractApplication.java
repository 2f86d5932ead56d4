/*
 * Holds the most recently constructed instance in a static field; getInstance returns null until a
 * subclass has been constructed, and the field is never cleared.
 */
package com.telbero.android.app;

import android.app.Application;

/**
 * Base application that makes itself reachable through getInstance() as soon as it is
 * constructed, so that it can be used before onCreate runs.
 */
public abstract class SGAbstractApplication extends Application {

	private static SGAbstractApplication instance;

	public SGAbstractApplication() {
		instance = this;
	}

	public static SGAbstractApplication getInstance() {
		return instance;
	}
}
