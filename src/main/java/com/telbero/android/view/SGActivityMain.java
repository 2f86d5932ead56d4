/*
 * Builds the main screen in code: initViews hides everything but the splash screen and adds a
 * WebView, setupNavigation and setupMenu add a title and a Home button, and startApp loads the
 * shop URL and shows the content. Home also calls startApp. Subclasses must assign the layout
 * fields before calling initViews, and initViews must run before startApp or a Home click, because
 * webView stays null until then.
 */
package com.telbero.android.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telbero.android.app15145.R;
import com.telbero.android.lib.controller.listener.SGActivityListener;
import com.telbero.android.lib.core.SGController;
import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Main screen shared by the smartphone and the tablet activity. The subclasses assign the views
 * of their layout before they call initViews().
 */
public abstract class SGActivityMain extends FragmentActivity implements SGActivityListener {

	protected FrameLayout mainContent;
	protected FrameLayout navigationBarLayout;
	protected FrameLayout menuBarLayout;
	protected FrameLayout scannerLayout;
	protected ViewGroup navigationBarAndContentContainer;
	protected SGSplashScreenContainer splashScreenContainer;
	protected SGInterjectionOverlay pushOverlayContainer;

	/**
	 * Created by initViews and dereferenced by startApp.
	 */
	private WebView webView;

	/*
	 * Shows the splash screen until startApp and puts the shop's WebView into the main content.
	 */
	protected void initViews() {
		this.splashScreenContainer.setVisibility(View.VISIBLE);
		this.navigationBarAndContentContainer.setVisibility(View.GONE);
		this.scannerLayout.setVisibility(View.GONE);
		this.pushOverlayContainer.setVisibility(View.GONE);

		this.webView = new WebView(this);
		this.mainContent.addView(this.webView);
	}

	protected void setupNavigation() {
		TextView title = new TextView(this);
		title.setText(this.getTitle());
		this.navigationBarLayout.addView(title);
	}

	protected void setupMenu() {
		Button home = new Button(this);
		home.setText(R.string.home);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SGActivityMain.this.startApp();
			}
		});
		this.menuBarLayout.addView(home);
	}

	/*
	 * Loads the shop's start page and replaces the splash screen with it.
	 */
	@Override
	public void startApp() {
		this.webView.loadUrl(SGController.getApiUrl() + SGController.getAppIdentifier());
		this.splashScreenContainer.setVisibility(View.GONE);
		this.navigationBarAndContentContainer.setVisibility(View.VISIBLE);
	}
}
