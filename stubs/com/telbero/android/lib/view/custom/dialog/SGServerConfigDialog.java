/*
 * Stand-in for the maker's SDK server config dialog (com.telbero.android.lib, served by no
 * registry): it edits the API URL and the app identifier, saves them with the "show at start"
 * choice in the default SharedPreferences and starts the app.
 */
package com.telbero.android.lib.view.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telbero.android.lib.controller.listener.SGActivityListener;
import com.telbero.android.lib.core.SGController;

public class SGServerConfigDialog extends DialogFragment {

	public static void setServerUrl(Context context, String url) {
		SGController.setApiUrl(url);
	}

	public static void setAppIdentifier(String appIdentifier) {
		SGController.setAppIdentifier(appIdentifier);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.setCancelable(false);
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
		final EditText serverUrl = new EditText(this.getActivity());
		serverUrl.setText(SGController.getApiUrl());
		final EditText appIdentifier = new EditText(this.getActivity());
		appIdentifier.setText(SGController.getAppIdentifier());
		final CheckBox showAtStart = new CheckBox(this.getActivity());
		showAtStart.setText("Show at start");
		showAtStart.setChecked(preferences.getInt("show_server_config_dialog", 1) == 1);

		LinearLayout form = new LinearLayout(this.getActivity());
		form.setOrientation(LinearLayout.VERTICAL);
		form.addView(serverUrl);
		form.addView(appIdentifier);
		form.addView(showAtStart);

		return new AlertDialog.Builder(this.getActivity())
				.setTitle("Server config")
				.setView(form)
				.setPositiveButton("Start", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String url = serverUrl.getText().toString();
						String identifier = appIdentifier.getText().toString();
						preferences.edit()
								.putString("sg_api_server_url", url)
								.putString("sg_app_identifier", identifier)
								.putInt("show_server_config_dialog", showAtStart.isChecked() ? 1 : 0)
								.commit();
						setServerUrl(SGServerConfigDialog.this.getActivity(), url);
						setAppIdentifier(identifier);
						((SGActivityListener) SGServerConfigDialog.this.getActivity()).startApp();
					}
				})
				.create();
	}
}
