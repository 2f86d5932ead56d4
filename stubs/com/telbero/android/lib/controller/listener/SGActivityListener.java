/*
 * Stand-in for the maker's SDK activity listener (com.telbero.android.lib, served by no registry).
 */
package com.telbero.android.lib.controller.listener;

public interface SGActivityListener {

	void startApp();
}
