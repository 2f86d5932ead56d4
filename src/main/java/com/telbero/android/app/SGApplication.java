/*
 * Configures the SDK as the application starts: it reads the debug flag, shop code, push key, app
 * identifier and API URL from resources, works out tablet mode and the package version name, then
 * passes them all to SGController.initialize before the superclass start-up runs.
 */
package com.telbero.android.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.telbero.android.app15145.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.core.SGController;
import com.telbero.android.lib.core.SGDeviceConfig;

public class SGApplication extends SGAbstractApplication {

	/*
	 * Initializes the SDK with the configuration from the app resources.
	 */
	private void initSdk() {
		
		boolean tabletMode = false;
		
		// Tablet mode needs a large or larger screen, SDK tablet support and the isTabletApp flag;
		// otherwise it stays false.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			if(SGDeviceConfig.isTabletSupported() && getResources().getBoolean(R.bool.isTabletApp)) 
				tabletMode = true;
		}
		
		boolean isDebug = getResources().getBoolean(R.bool.debug);
		String shopNumber = getResources().getString(R.string.codeBase);
		String pushId = getResources().getString(R.string.serverApiKey);
		String appIdentifier = getResources().getString(R.string.appIdentifier);
		String url = getResources().getString(R.string.apiUrl);
		// An empty apiUrl resource falls back to the default endpoint.
		if (TextUtils.isEmpty(url)) {
			url = "https://api.example/";
		}
		
		// Stays null if the package lookup fails, and initialization still goes ahead.
		String versionName = null;
		try{
			PackageInfo pinfo = getPackageManager().getPackageInfo(SGAbstractApplication.getInstance().getPackageName(), 0);
			versionName = pinfo.versionName;
		}catch(PackageManager.NameNotFoundException nnfe){
			nnfe.printStackTrace();
		}
		
		SGController.initialize(
				pushId,
				SGClientContentProvider.getClientId(),
				shopNumber,
				isDebug, 
				tabletMode, 
				appIdentifier, 
				url,
				versionName);
			
	}

	@Override
	public void onCreate() 
	{
		// The SDK is configured first, before the superclass onCreate runs.
		this.initSdk();
		super.onCreate();	
	}
	
}
