package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.SGAppPreferences;
import com.telbero.android.app15145.R;
import com.telbero.android.lib.controller.listener.SGActivityListener;
import com.telbero.android.lib.core.SGController;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivityTablet extends SGActivityMain implements SGActivityListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set the layout of the screen.
		this.setContentView(R.layout.tablet_main_layout);

		// Instantiate the attributes so we can use them in our super class.
		this.mainContent = findViewById(R.id.flMainContentTablet);
		// These ids exist only in tablet_main_layout. They must all be assigned before
		// super.initViews() below.
		this.navigationBarLayout = findViewById(R.id.flNavigationBarTablet);
		this.menuBarLayout = findViewById(R.id.flMenuBarTablet);
		this.scannerLayout = findViewById(R.id.flScannerTablet);
		this.navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerTablet);
		this.splashScreenContainer = findViewById(R.id.sgSplashScreenContainerTablet);
		this.pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerTablet);

		// Init the SGActivityMain views
		super.initViews();

		// Navigation and menu are set up only after initViews.
		this.setupNavigation();

		this.setupMenu();

		// contains the start procedure of the APP
		if (SGController.isServerConfigEnabled()) {
			// show the server config dialog?
			if (SGAppPreferences.getInstance().getInt(
					"show_server_config_dialog", 1) == 1 
					&& savedInstanceState == null){

				// The dialog appears only on a fresh start while "show_server_config_dialog" is 1,
				// which is also its default. After recreation it is skipped. On this path startApp
				// is not called here.
				SGServerConfigDialog dialog = new SGServerConfigDialog();
				dialog.show(this.getSupportFragmentManager(), "SGServerConfigDialog");
			} else {
				// set the configuration
				SGServerConfigDialog.setServerUrl(this, SGAppPreferences.getInstance().getString("sg_api_server_url", ""));
				// The URL and identifier fall back to empty strings when never saved.
				SGServerConfigDialog.setAppIdentifier(SGAppPreferences.getInstance().getString("sg_app_identifier", ""));
				
				// and start the App
				this.startApp();
			}
		} else {			
			this.startApp();
		}
	}
}
