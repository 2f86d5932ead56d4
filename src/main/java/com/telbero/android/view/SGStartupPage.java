package com.telbero.android.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.telbero.android.app15145.R;

/**
 * Startup page that picks the tablet or smartphone activity for the
 * current form factor and disables the other one.
 */

public class SGStartupPage extends Activity 
{
	/**
	 * Request code passed to startActivityForResult.
	 */
	final static int ACTIVITY_REQUEST = 0;

	/**
	 * Disables the given activity. The setting persists across launches, so the form factor chosen
	 * first sticks. DONT_KILL_APP keeps the running process alive. A null context or class does
	 * nothing.
	 */
	private void disableComponent(Context context, Class<? extends Activity> activityClass){
		if(context != null && activityClass != null){
			PackageManager pm = context.getPackageManager();
			ComponentName componentName = new ComponentName(context,activityClass);
			pm.setComponentEnabledSetting(
					componentName, 
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED, // opposite to this is COMPONENT_ENABLED_STATE_ENABLED
					PackageManager.DONT_KILL_APP);
		}
	}
	
	private static boolean isSdkAtLeast(int apiLevel){
		return Build.VERSION.SDK_INT >= apiLevel;
	}

	private boolean isScreenSizeAtLeast(int size){
		return (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= size;
	}
	
	private static boolean isHoneycombOrLater(){
		return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
	}
	
	private boolean isLargeScreen(){
		return isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}
	
	/*
	 * Disables the smartphone activity and starts the tablet activity.
	 * */		
	public void openTabletLayout() {

		// Disable the other device type's activity.
		this.disableComponent(this, SGActivitySmartphone.class);

		// Starts SGActivityTablet after SGActivitySmartphone was disabled.
		Intent tabletIntent = new Intent(getBaseContext(), SGActivityTablet.class);

		this.startActivityWithExtras(tabletIntent, null);				
	}
	
	protected void startActivityWithExtras(Intent intent, Bundle extras){
		if(intent != null){
			// Add extras if there are some.
			if(extras != null) intent.putExtras(extras);
			// Start the new activity
			this.startActivityForResult(intent, ACTIVITY_REQUEST);
			// Finishing right after the start keeps this page off the back stack.
			this.finish();
		}
	}
		
	/*
	 * Disables the tablet activity and starts the smartphone activity.
	 * */		
	public void openSmartphoneLayout() {

		// Disable the other device type's activity.
		this.disableComponent(this, SGActivityTablet.class);

		// Starts SGActivitySmartphone after SGActivityTablet was disabled.
		Intent smartphoneIntent = new Intent(getBaseContext(), SGActivitySmartphone.class);
		
		this.startActivityWithExtras(smartphoneIntent, null);	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The rule below must match GcmIntentService.updateTabletMode. Notifications target the
		// activity left enabled here.
		super.onCreate(savedInstanceState);
		
		// Large screens on Honeycomb or later get the tablet activity if the app supports tablets.
		if (this.isLargeScreen() && this.isHoneycombOrLater() && this.getResources().getBoolean(R.bool.isTabletApp)) {
			this.openTabletLayout();
		} else {
			this.openSmartphoneLayout();
		}
	}

}
